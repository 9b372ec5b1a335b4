/*
 * Drives the app from its launcher entry with Robolectric and checks the navigation drawer, the
 * Venues, Squads and previous-tournament Stats screens, the empty states when the score service is
 * down, a rotation during the first load, and when the rate prompt shows. Each test starts from
 * AppRun's setup, which starts the service and fixes the device's zone, locale and id. Most tests
 * call launch(), move between screens with open() and settle(), and read lists through rows(). The
 * rate prompt test launches and closes the app many times within one test, because the prompt's
 * stored times carry over from launch to launch in the apprater preferences, which the test reads
 * and rewrites.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.CustomDialogClass;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest extends AppRun {

    @Test
    public void startShowsLiveScoresAndEachDrawerEntryOpensItsScreen() throws Exception {
        launch();
        assertEquals("Live Scores", activity.getTitle().toString());
        // The TV button stays hidden on Live Scores; it only shows once a scorecard is open.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_tv).getVisibility());

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        View drawerList = activity.findViewById(R.id.left_drawer);
        // The home item opens the drawer, and slide() then runs its animation frames so that
        // isDrawerOpen sees the finished state.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        slide();
        assertTrue(drawer.isDrawerOpen(drawerList));

        Class<?>[] screens = {LiveScoreFragment.class, FixturesResultsFragment.class, PointsTableFragment.class,
                StatsFragment.class, SquadsFragment.class, VenuesFragment.class, NewsFragment.class};
        String[] titles = {"Live Scores", "Fixtures & Results", "Points Table", "Stats", "Squads", "Venues", "News"};
        // Walks the entries from last to first, so the first pick (News) leaves the Live Scores
        // screen that launch() showed, and the last pick comes back to Live Scores from another
        // screen; each pick must also close the drawer.
        for (int i = screens.length - 1; i >= 0; i--) {
            open(i);
            settle();
            assertEquals(screens[i], current().getClass());
            assertEquals(titles[i], activity.getTitle().toString());
            assertFalse(drawer.isDrawerOpen(drawerList));
        }
    }

    @Test
    public void venuesListAustraliasGroundsThenNewZealands() throws Exception {
        launch();
        open(5);
        ListView venues = view(R.id.venue_list);
        List<String> rows = rows(venues);
        assertEquals(7, rows.size());
        assertEquals("Adelaide Oval | Adelaide | Australia | Capacity: 53,500", rows.get(0));
        assertEquals("Manuka Oval | Canberra, ACT | Australia | Capacity: 13,550", rows.get(6));

        // The NZ button refills the same ListView, so rows() is called again on it rather than
        // reusing the old result.
        click(R.id.bt_nz);
        rows = rows(venues);
        assertEquals(7, rows.size());
        assertEquals("Eden Park | Aukland | New Zealand | Capacity: 50,000", rows.get(0));

        click(R.id.bt_aus);
        assertEquals("Adelaide Oval | Adelaide | Australia | Capacity: 53,500", rows(venues).get(0));
    }

    @Test
    public void squadsListTheTeamsAndATapListsThatTeamsPlayers() throws Exception {
        launch();
        open(4);
        ListView squads = view(R.id.squads_list);
        List<String> teams = rows(squads);
        // Fourteen teams are listed, and the heading stays GONE while the list shows teams.
        assertEquals(14, teams.size());
        assertEquals("Afghanistan", teams.get(0));
        assertEquals("India", teams.get(8));
        assertEquals("UAE", teams.get(13));
        TextView heading = view(R.id.squads_heading);
        assertEquals(View.GONE, heading.getVisibility());

        // Tapping team row 8 reuses the same ListView for that team's 15 players, and shows the
        // heading with the team's name.
        shadowOf(squads).performItemClick(8);
        assertEquals(View.VISIBLE, heading.getVisibility());
        assertEquals("India", heading.getText().toString());
        List<String> players = rows(squads);
        assertEquals(15, players.size());
        assertEquals("MS Dhoni", players.get(0));
        assertTrue(players.contains("Virat Kohli"));
    }

    @Test
    public void statsPreviousLeaderboardsShowTheirLists() throws Exception {
        launch();
        // Each board holds the button to tap, the id of the ListView its rows fill (several boards
        // share one list), and the start of its top row; startsWith leaves the later cells
        // unchecked.
        Object[][] boards = {
                {R.id.tv_highest_indi_score, R.id.best_bowling_list, "Gary Kirsten | 188 * | UAE"},
                {R.id.tv_best_bowling_score, R.id.best_bowling_list, "Glenn McGrath | NAM | 7"},
                {R.id.tv_most_wickets, R.id.best_bowling_list, "Glenn McGrath | 71 | 39"},
                {R.id.tv_most_catches, R.id.most_catches_list, "Ricky Ponting | 46 | 28"},
                {R.id.tv_leading_runs_scorer, R.id.lead_runs_list, "Sachin Tendulkar | 2278"},
                {R.id.tv_most_stumpings, R.id.most_catches_list, "Kumar Sangakkara | 30 | 10"}};
        for (Object[] board : boards) {
            // false keeps the previous tournament's tab, and every board must give five rows.
            List<String> rows = leaderboard(false, (Integer) board[0], (Integer) board[1]);
            assertEquals(5, rows.size());
            assertTrue(rows.get(0), rows.get(0).startsWith((String) board[2]));
        }
    }

    @Test
    public void withoutTheServiceTheScreensShowTheirEmptyStates() throws Exception {
        // Stopping the service before launch makes every download fail, yet launch() still reaches
        // Live Scores, which shows its no_live view instead of the list.
        service.stop();
        launch();
        assertEquals(View.VISIBLE, view(R.id.no_live).getVisibility());
        assertEquals(View.GONE, view(R.id.live_score_list).getVisibility());
        open(1);
        assertEquals(0, ((ListView) view(R.id.fixtures_results_list)).getCount());
        open(6);
        settle();
        // News shows a single row carrying its message, while Fixtures above stays an empty list.
        assertEquals(Arrays.asList("News Not Available at the Moment."), rows((ListView) view(R.id.news_list)));
    }

    @Test
    public void aRotationDuringTheFirstLoadStillOpensLiveScores() throws Exception {
        // From here on, downloads are queued instead of run, so the first load is still pending
        // when the activity is recreated; controller is set so that stopApp closes this activity.
        holdDownloads();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        activity = controller.get();
        // The queued tasks now finish on worker threads and deliver to the recreated activity,
        // which must still land on Live Scores.
        runHeldDownloads();
        assertTrue(current() instanceof LiveScoreFragment);
    }

    @Test
    public void ratePromptComesOnTheSeventhLaunchAndEachButtonDoesWhatAppRaterSays() throws Exception {
        for (int launches = 1; launches <= 6; launches++) {
            launch();
            assertNull(ratePrompt());
            close();
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // dayAgo is two days, 172,800,000 ms, before now; writing it as date_firstlaunch later
        // brings the prompt back.
        long dayAgo = System.currentTimeMillis() - 2 * 86400000L;

        launch();
        long before = System.currentTimeMillis();
        // On the seventh launch the prompt shows; after its no button, date_firstlaunch is no
        // earlier than before, and the next launch shows nothing.
        ratePrompt().no.performClick();
        assertNull(ratePrompt());
        assertTrue(prefs.getLong("date_firstlaunch", 0) >= before);
        close();
        launch();
        assertNull(ratePrompt());
        close();

        // a day later the prompt comes again
        prefs.edit().putLong("date_firstlaunch", dayAgo).commit();
        launch();
        ratePrompt().me.performClick();
        assertNull(ratePrompt());
        // After the me button, dontshowagain_time lies at least seven days past before.
        assertTrue(prefs.getLong("dontshowagain_time", 0) >= before + 7 * 86400000L);
        close();

        // "No, Thanks" puts it off for two weeks
        daysPass(prefs, 1);
        // One day on, no prompt shows; the next daysPass moves 13 days more, fourteen in all, and
        // then the prompt shows again.
        launch();
        assertNull(ratePrompt());
        close();
        daysPass(prefs, 13);
        launch();
        ratePrompt().yes.performClick();
        // The yes button starts an ACTION_VIEW intent for the app's store page, whose id is the
        // app's package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lorbeto.pdlapps.cwc2015live", store.getDataString());
        assertNull(ratePrompt());
        close();

        // once rated, never again
        prefs.edit().putLong("date_firstlaunch", dayAgo).commit();
        // Even with date_firstlaunch two days back, which brought the prompt earlier, nothing
        // shows after the yes button.
        launch();
        assertNull(ratePrompt());
    }

    /** Moves the rate prompt's stored times days back, as if that many days passed. */
    static void daysPass(SharedPreferences prefs, int days) {
        // days * 86400000L is computed as a long, so 13 days gives 1,123,200,000 ms without int
        // overflow; both stored times move back by the same amount.
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - days * 86400000L)
                .putLong("dontshowagain_time", prefs.getLong("dontshowagain_time", 0) - days * 86400000L).commit();
    }

    static CustomDialogClass ratePrompt() {
        // A dialog stays in the shown list after it is dismissed, so only one still showing
        // counts; with none, the result is null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomDialogClass && dialog.isShowing()) {
                return (CustomDialogClass) dialog;
            }
        }
        return null;
    }
}
