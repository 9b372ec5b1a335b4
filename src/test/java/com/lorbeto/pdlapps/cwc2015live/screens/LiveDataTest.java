/*
 * Checks each screen that reads the score service: Live Scores with its refresh, the scorecard,
 * commentary, the TV overlay, fixtures and results, the points table, current stats and news, plus
 * what happens when a sign-in token is refused. Most tests launch the app, tap a list row or a
 * drawer entry, and compare rows() output with the sample season. Several tests rewrite the season
 * with editSeason() and refresh, to show that the app fetches again. The polling threads of Live
 * Scores, the scorecard and the overlay are read through myThread, to check that each stops when
 * its screen goes and runs again when it returns. holdDownloads() with runHeldDownloads() lets a
 * download finish after its screen was left.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The screens that show the score service's data, with the stand-in serving the sample season. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataTest extends AppRun {

    /**
     * This chase line appears unchanged on Live Scores, on the scorecard, in commentary and on the
     * overlay.
     */
    static final String CHASE = "Pakistan require 156 in 148 balls with 7 wickets in hand.";

    ListView liveScores() {
        return view(R.id.live_score_list);
    }

    /** Makes the started match's score 150/3 in 26.0. */
    void editScore() throws Exception {
        // cards[3] in the season file is the match in play, which Live Scores lists in row 0; only
        // its "now" score changes, while the scorecard's innings keep 145/3.
        editSeason(season -> season.getJSONArray("cards").getJSONObject(3).getJSONObject("now").put("runs_str", "150/3 in 26.0"));
    }

    @Test
    public void liveScoresListTheMatchesStartedFirstAndRefreshShowsAnEditedScore() throws Exception {
        launch();
        List<String> rows = rows(liveScores());
        // There are seven cards: the match in play first, then two that have not started, a result
        // at row 3 and the abandoned match last.
        assertEquals(7, rows.size());
        assertEquals("2nd Innings | Mohammed Shami 6.2 - 37 - 1 - 5.84 | 145/3 in 25.2 overs | Umar Akmal* 12(11) | Misbah-ul-Haq* 31(28) | " + CHASE, rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith("Match starts on"));
        assertTrue(rows.get(2), rows.get(2).startsWith("Match starts on"));
        assertEquals("1st Innings | 233/10 in 46.1 overs | New Zealand won by 98 runs", rows.get(3));
        assertEquals("Match abandoned without a ball bowled", rows.get(6));

        editScore();
        click(R.id.btn_refresh);
        // The app appends " overs" to the score, and waitFor keeps idling until the refreshed row
        // shows the edited value.
        waitFor(() -> rows(liveScores()).get(0).contains("150/3 in 26.0 overs"));

        // a card without a required-target object, and the started one without its batting side's
        // innings yet: every card is still listed, each with its own players
        editSeason(season -> {
            // Card 4 loses its req object and card 3 its b_1 innings, yet row 0 still shows the
            // score from "now" along with its own batsmen and bowler.
            season.getJSONArray("cards").getJSONObject(4).getJSONObject("now").remove("req");
            season.getJSONArray("cards").getJSONObject(3).getJSONObject("innings").remove("b_1");
        });
        click(R.id.btn_refresh);
        settleRefresh();
        rows = rows(liveScores());
        assertEquals(7, rows.size());
        assertEquals("2nd Innings | Mohammed Shami 6.2 - 37 - 1 - 5.84 | 150/3 in 26.0 overs | Umar Akmal* 12(11) | Misbah-ul-Haq* 31(28) | " + CHASE, rows.get(0));
    }

    @Test
    public void backFromAScorecardLiveScoresPollAgainOnOneThread() throws Exception {
        launch();
        // myThread is the fragment's polling thread; opening a scorecard must end it within five
        // seconds.
        Thread polling = ((LiveScoreFragment) current()).myThread;
        shadowOf(liveScores()).performItemClick(0);
        waitFor(() -> current() instanceof DetailedScoreCardFragment);
        polling.join(5000);
        assertFalse(polling.isAlive());

        activity.onBackPressed();
        waitFor(() -> current() instanceof LiveScoreFragment);
        Thread resumed = ((LiveScoreFragment) current()).myThread;
        // Back creates a new polling thread, and join(1000) returns after one second while that
        // thread still runs; since the old thread has ended, only one thread polls.
        resumed.join(1000);
        assertTrue(resumed.isAlive());
    }

    @Test
    public void aTapOnAMatchThatHasNotStartedGivesTheAlert() throws Exception {
        launch();
        // Row 1 is a match that has not started, so the tap gives an alert and Live Scores stays
        // on screen.
        shadowOf(liveScores()).performItemClick(1);
        assertEquals("Match Hasnt Started! Please come back once match starts!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(current() instanceof LiveScoreFragment);
    }

    /** Opens the started match's scorecard from Live Scores. */
    void openScorecard() throws Exception {
        launch();
        shadowOf(liveScores()).performItemClick(0);
        waitFor(() -> current() instanceof DetailedScoreCardFragment);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void aTapOnTheStartedMatchOpensItsScorecard() throws Exception {
        openScorecard();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_tv).getVisibility());
        assertEquals("IND(300/7)", text(R.id.btn_detail_team_a));
        assertEquals("PAK(145/3)", text(R.id.btn_detail_team_b));
        assertEquals(CHASE, text(R.id.detail_team_b_detail));
        // Required rate: 156 runs in 148 balls gives 156 ÷ 148 × 6 ≈ 6.32. Current rate: 145 runs
        // in 25.2 overs, which is 152 balls, gives 145 ÷ 152 × 6 ≈ 5.72.
        assertEquals("6.32", text(R.id.detail_rrr_value));
        assertEquals("5.72", text(R.id.detail_crr_value));
        assertEquals("25.2", text(R.id.detail_ov_value));

        // opens on the side batting now
        List<String> batsmen = rows((ListView) view(R.id.batsmen_listview));
        assertEquals(5, batsmen.size());
        // Strike rate is runs per 100 balls: 47 runs from 73 balls gives 64.38.
        assertEquals("Ahmed Shehzad | 47 | 73 | 5 | 0 | 64.38 | c Rahane b Umesh Yadav", batsmen.get(0));
        // The substring drops the last cell of this not-out batsman's row, so only the name and
        // figures are checked; 31 runs from 28 balls gives 110.71.
        assertEquals("Misbah-ul-Haq | 31 | 28 | 2 | 1 | 110.71", batsmen.get(3).substring(0, batsmen.get(3).lastIndexOf(" | ")));
        // Economy counts balls: 6.2 overs is 38 balls, and 37 ÷ 38 × 6 ≈ 5.84.
        assertEquals("Mohammed Shami | 6.2 | 37 | 1 | 5.84", rows((ListView) view(R.id.bowler_listview)).get(0));
        // the list is as tall as its rows and dividers
        ListView batsmenList = view(R.id.batsmen_listview);
        assertFalse(batsmenList.canScrollVertically(1));
        // a row that showed a batsman not out, reused for one who is out, loses the highlight
        View notOut = batsmenList.getAdapter().getView(3, null, batsmenList);
        // The not-out row is passed back as convertView for row 0, so the adapter must set the
        // name's colour again when it binds a batsman who is out.
        View row = batsmenList.getAdapter().getView(0, notOut, batsmenList);
        assertEquals(((TextView) row.findViewById(R.id.batsman_dismissal_detail)).getCurrentTextColor(),
                ((TextView) row.findViewById(R.id.batsman_name)).getCurrentTextColor());
        // The extras add up: 7 + 2 + 0 + 4 = 13.
        assertEquals("Extras: 13 (W:7 N:2 B:0 LB:4)", text(R.id.extras_text));
        assertEquals("Total: 145/3 in 25.2 Overs", text(R.id.total_text));
        assertEquals("To Bat: Sohaib Maqsood | Shahid Afridi | Sohail Khan | Wahab Riaz | Mohammad Irfan | Yasir Shah | ", text(R.id.tobat_text));

        // The team A button switches the same views to the first innings: nine batsmen, four
        // bowlers, and 5 + 1 extras.
        click(R.id.btn_detail_team_a);
        assertEquals(9, rows((ListView) view(R.id.batsmen_listview)).size());
        assertEquals("Rohit Sharma | 15 | 15 | 2 | 0 | 100.00 | c Misbah-ul-Haq b Sohail Khan", rows((ListView) view(R.id.batsmen_listview)).get(0));
        assertEquals(Arrays.asList("Mohammad Irfan | 10 | 58 | 0 | 5.80", "Sohail Khan | 10 | 55 | 5 | 5.50",
                "Wahab Riaz | 10 | 49 | 1 | 4.90", "Shahid Afridi | 10 | 50 | 0 | 5.00"), rows((ListView) view(R.id.bowler_listview)));
        assertEquals("Extras: 6 (W:5 N:1 B:0 LB:0)", text(R.id.extras_text));
        assertEquals("Total: 300/7 in 50.0 Overs", text(R.id.total_text));
        assertEquals("To Bat: Umesh Yadav | Mohit Sharma | ", text(R.id.tobat_text));
    }

    @Test
    public void commentaryListsTheBallsNewestFirstAndItsTabsFilterThem() throws Exception {
        openScorecard();
        // Keeps the scorecard's refresh thread before leaving the scorecard, so the test can check
        // later that it ended.
        Thread refresh = ((DetailedScoreCardFragment) current()).myThread;
        click(R.id.btn_detail_score_commentary);
        waitFor(() -> current() instanceof CommentaryFragment);
        assertEquals(CHASE, text(R.id.detail_team_b_detail));
        ListView balls = view(R.id.commentary_listview);
        List<String> all = rows(balls);
        // There are fourteen balls, newest first: row 0 is ball 25.2 and the last row is 23.1.
        assertEquals(14, all.size());
        assertEquals("25.2 | 1 | Shami to Akmal, 1 run", all.get(0));
        assertEquals("23.1 | 1 | Ashwin to Haris Sohail, 1 run", all.get(13));

        // Each tab refills the same list with the balls of its kind, and All brings back exactly
        // the full list.
        click(R.id.label_sixes);
        assertEquals(Arrays.asList("23.3 | 6 | Ashwin to Sohail, SIX, over long-on"), rows(balls));
        click(R.id.label_fours);
        assertEquals(Arrays.asList("25.1 | 4 | Shami to Umar Akmal, FOUR, past point", "24.1 | 4 | Yadav to Misbah-ul-Haq, FOUR, through the covers"), rows(balls));
        click(R.id.label_wickets);
        assertEquals(Arrays.asList("23.4 | 0 | Ashwin to Sohail, OUT, c Raina b Ashwin"), rows(balls));
        click(R.id.label_all);
        assertEquals(all, rows(balls));

        // the scorecard's refresh stopped with its view, and Back brings it again, refreshing
        refresh.join(5000);
        assertFalse(refresh.isAlive());
        // The scorecard reads its total from innings.b_1.run_str, unlike Live Scores'
        // now.runs_str, so this edit shows only once Back reopens the scorecard and it fetches
        // again.
        editSeason(season -> season.getJSONArray("cards").getJSONObject(3).getJSONObject("innings").getJSONObject("b_1").put("run_str", "150/3 in 26.0"));
        activity.onBackPressed();
        waitFor(() -> current() instanceof DetailedScoreCardFragment);
        waitFor(() -> text(R.id.total_text).equals("Total: 150/3 in 26.0 Overs"));
    }

    @Test
    public void theTvOverlayOpensWithTheClickedMatchsScoreAndClosesOnATap() throws Exception {
        openScorecard();
        activity.findViewById(R.id.btn_tv).performClick();
        // The TV button starts HUDActivity for a result; the test then builds the activity by hand
        // from that recorded intent.
        Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HUDActivity.class.getName(), overlay.getComponent().getClassName());

        ActivityController<HUDActivity> hudController = Robolectric.buildActivity(HUDActivity.class, overlay).setup();
        HUDActivity hud = hudController.get();
        try {
            assertEquals("Pakistan", ((TextView) hud.findViewById(R.id.batting_team)).getText().toString());
            // The score keeps a trailing space, the overs come in brackets, and the first
            // batsman's score ends with the not-out star.
            assertEquals("145/3 ", ((TextView) hud.findViewById(R.id.main_score)).getText().toString());
            assertEquals("(25.2)", ((TextView) hud.findViewById(R.id.overs)).getText().toString());
            assertEquals("CRR: 5.72", ((TextView) hud.findViewById(R.id.crr)).getText().toString());
            assertEquals("Umar Akmal", ((TextView) hud.findViewById(R.id.batting_player1_name)).getText().toString());
            assertEquals(" 12(11)*", ((TextView) hud.findViewById(R.id.batting_player1_score)).getText().toString());
            assertEquals("Mohammed Shami", ((TextView) hud.findViewById(R.id.batting_player3_name)).getText().toString());
            assertEquals("6.2 - 37 - 1 - 5.84", ((TextView) hud.findViewById(R.id.batting_player3_score)).getText().toString());
            assertEquals(CHASE, ((TextView) hud.findViewById(R.id.description)).getText().toString());

            // A tap on the full-screen layout finishes the overlay with RESULT_OK and a "result"
            // extra of OK.
            hud.findViewById(R.id.fullscreen_lay).performClick();
            assertTrue(hud.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(hud).getResultCode());
            assertEquals("OK", shadowOf(hud).getResultIntent().getStringExtra("result"));
            // closed, the panel stops refreshing
            hudController.pause().stop().destroy();
            // After destroy, the overlay's refresh thread must end within five seconds.
            hud.myThread.join(5000);
            assertFalse(hud.myThread.isAlive());
        } finally {
            // The interrupt runs even when an assertion fails, so a thread that is still running
            // does not outlive the test.
            hud.myThread.interrupt();
        }
    }

    @Test
    public void fixturesShowByDateAndResultsWithTheWinnersFlag() throws Exception {
        launch();
        open(1);
        ListView list = view(R.id.fixtures_results_list);
        List<String> fixtures = rows(list);
        // Seven fixtures appear in date order, and each row ends with its venue.
        assertEquals(7, fixtures.size());
        String[] venues = {"Hagley Oval, Christchurch", "Melbourne Cricket Ground", "Seddon Park, Hamilton", "Adelaide Oval",
                "Saxton Oval, Nelson", "Manuka Oval, Canberra", "The Gabba, Brisbane"};
        for (int i = 0; i < venues.length; i++) {
            assertTrue(fixtures.get(i), fixtures.get(i).endsWith(venues[i]));
        }
        assertTrue(fixtures.get(0), fixtures.get(0).startsWith("Feb 13 , 2015 | 10:00 PM"));

        click(R.id.bt_results);
        assertEquals("Results", text(R.id.heading));
        // Result rows put the day and the month in separate cells before the result text.
        assertEquals(Arrays.asList("13 | Feb | New Zealand won by 98 runs", "14 | Feb | Australia won by 111 runs",
                "14 | Feb | South Africa won by 62 runs", "21 | Feb | Match abandoned without a ball bowled"), rows(list));
        View won = list.getAdapter().getView(0, null, list);
        ImageView flag = (ImageView) won.findViewById(R.id.results_winner_flag);
        assertEquals(View.VISIBLE, flag.getVisibility());
        // The winner's flag is checked through the resource id its drawable was created from.
        assertEquals(R.drawable.nz1, shadowOf(flag.getDrawable()).getCreatedFromResId());
        View abandoned = list.getAdapter().getView(3, null, list);
        // The abandoned match has no winner, so its flag is INVISIBLE, which keeps its space in
        // the row, rather than GONE.
        assertEquals(View.INVISIBLE, abandoned.findViewById(R.id.results_winner_flag).getVisibility());

        // a refresh that ends after the screen was left
        holdDownloads();
        // Nothing is asserted after this: the test fails only if delivering the held refresh to
        // the screen that was left throws, or if settle() times out on a progress dialog that is
        // still showing.
        click(R.id.btn_refresh);
        open(5);
        runHeldDownloads();
        settle();
    }

    /** The row of the points table: played, won, lost, nr, points and net run rate. */
    String pointsRow(int row) {
        StringBuilder cells = new StringBuilder();
        for (String cell : new String[]{"played", "wins", "lost", "nr", "pts", "nrr"}) {
            // Cell ids are looked up by name, so row 2 gives played_country_2 through
            // nrr_country_2.
            int id = activity.getResources().getIdentifier(cell + "_country_" + row, "id", activity.getPackageName());
            cells.append(cells.length() > 0 ? " " : "").append(text(id));
        }
        return cells.toString();
    }

    @Test
    public void pointsTableFillsPoolAAndPoolB() throws Exception {
        launch();
        open(2);
        settle();
        // drawn from the download
        assertEquals("2 1 0 1 3 +2.220", pointsRow(2));
        click(R.id.bt_poola);
        assertEquals("Pool A", text(R.id.pool_label));
        assertEquals("2 1 0 1 3 +2.220", pointsRow(2));
        // A win gives 2 points and a no-result 1, so 1 win + 1 no-result = 3 points and a
        // no-result alone gives 1; the two sides of one match get opposite net run rates, +2.220
        // and -2.220.
        assertEquals("1 0 0 1 1 +0.000", pointsRow(3));
        assertEquals("1 0 1 0 0 -2.220", pointsRow(4));
        assertEquals("1 1 0 0 2 +1.960", pointsRow(6));
        assertEquals("1 0 1 0 0 -1.960", pointsRow(7));

        click(R.id.bt_poolb);
        assertEquals("Pool B", text(R.id.pool_label));
        assertEquals("1 1 0 0 2 +1.240", pointsRow(1));
        // A team yet to play shows zeros, with a net run rate of +0.000.
        assertEquals("0 0 0 0 0 +0.000", pointsRow(2));
        assertEquals("1 0 1 0 0 -1.240", pointsRow(5));
    }

    @Test
    public void statsCurrentLeaderboardsShowTheComputedLists() throws Exception {
        launch();
        // Each board holds the button, its list's id, and the first two rows, which must match in
        // full as computed from the season's matches.
        Object[][] boards = {
                {R.id.tv_highest_indi_score, R.id.best_bowling_list, "David Miller | 138 | 92 | 7 | 9", "Aaron Finch | 135 | 128 | 12 | 3"},
                {R.id.tv_leading_runs_scorer, R.id.lead_runs_list, "David Miller | 138", "Aaron Finch | 135"},
                {R.id.tv_best_bowling_score, R.id.best_bowling_list, "Mitchell Marsh | 54 | 33 | 5", "Sohail Khan | 60 | 55 | 5"},
                {R.id.tv_most_wickets, R.id.best_bowling_list, "Mitchell Marsh | 5", "Sohail Khan | 5"},
                {R.id.tv_most_catches, R.id.most_catches_list, "Umar Akmal | 3", "Regis Chakabva | 2"},
                {R.id.tv_most_fours, R.id.most_catches_list, "Aaron Finch | 12", "Brendon McCullum | 11"},
                {R.id.tv_most_sixes, R.id.most_catches_list, "David Miller | 9", "Aaron Finch | 3"}};
        for (Object[] board : boards) {
            // true switches to the current tab first, where leaderboard() checks that stumpings is
            // hidden.
            List<String> rows = leaderboard(true, (Integer) board[0], (Integer) board[1]);
            assertEquals(board[2], rows.get(0));
            assertEquals(board[3], rows.get(1));
        }
    }

    @Test
    public void newsListsTheFeedsItems() throws Exception {
        launch();
        open(6);
        settle();
        List<String> news = rows((ListView) view(R.id.news_list));
        // Three feed items, each row made of the title followed by the summary.
        assertEquals(3, news.size());
        assertEquals("New Zealand open with a 98-run win over Sri Lanka | The co-hosts set 331 in Christchurch and bowled Sri Lanka out for 233.", news.get(0));

        // a download that ends after the screen was left
        holdDownloads();
        // Opening News again starts a held download, and Venues then replaces News; the result
        // arrives after News has gone, and settle() must still find no progress dialog left
        // showing.
        open(6);
        open(5);
        runHeldDownloads();
        settle();
    }

    @Test
    public void aRefusedTokenMakesTheAppSignInAgainAndTheNextRefreshGetsData() throws Exception {
        launch();
        // Stores an access token that the service refuses, in the same preferences that StoreData
        // uses.
        StoreData.SaveString("access_token", "refused", activity.getApplicationContext());
        editScore();
        click(R.id.btn_refresh);
        settleRefresh();
        // Once the refused refresh has ended, the stored token has changed, so the app has signed
        // in again.
        assertNotEquals("refused", StoreData.LoadString("access_token", activity.getApplicationContext()));

        click(R.id.btn_refresh);
        // The next refresh, made with the new token, shows the edited score.
        waitFor(() -> rows(liveScores()).get(0).contains("150/3 in 26.0 overs"));
    }

    @Test
    public void aRefusedSignInEndsTheFirstLoad() throws Exception {
        // without a device id the service refuses every sign-in
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // launch() still reaches Live Scores, and the refused sign-in leaves the no_live view
        // showing.
        launch();
        assertEquals(View.VISIBLE, view(R.id.no_live).getVisibility());
    }

    /** Waits for Live Scores' refresh to end: its button comes back. */
    void settleRefresh() {
        waitFor(() -> view(R.id.btn_refresh).getVisibility() == View.VISIBLE);
    }
}
