/*
 * Hosts the app's screens as fragments behind a navigation drawer and holds the data lists those
 * fragments read. onCreate wires the drawer, the TV button and the action-bar toggle, then starts
 * DownloadData. DownloadData fetches the full set of responses through connectWebServices on a
 * background thread, then opens the first screen and schedules match reminders on the main thread.
 * Each populate method rebuilds one list from what StoreData holds, so it reflects fresh data only
 * after a fetch has stored it. populateSquads groups playersDataList, which stays empty until
 * saveListofPlayers fills it, so the call order matters.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.data.FixturesData;
import com.lorbeto.pdlapps.cwc2015live.network.XMLParser;
import com.lorbeto.pdlapps.cwc2015live.recievers.AlarmReceiver;
import com.lorbeto.pdlapps.cwc2015live.utils.AppRater;
import com.lorbeto.pdlapps.cwc2015live.utils.FixtureItem;
import com.lorbeto.pdlapps.cwc2015live.utils.NewsItem;
import com.lorbeto.pdlapps.cwc2015live.utils.PlayersItem;
import com.lorbeto.pdlapps.cwc2015live.utils.PointsItem;
import com.lorbeto.pdlapps.cwc2015live.utils.ResultsItem;
import com.lorbeto.pdlapps.cwc2015live.utils.SquadsItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;
import com.lorbeto.pdlapps.cwc2015live.utils.UtilityMethods;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The main activity: a drawer of the app's screens, each a fragment shown in content_frame. The
 * fragments read their data through the lists and populate methods below, and fetch through
 * connectWebServices.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The news feed (RSS). The system property "news.feed.url" points it elsewhere, such as the
     * stand-in in stubs/.
     */
    public static final String NEWS_URL = System.getProperty("news.feed.url", "http://www.espncricinfo.com/rss/content/story/feeds/0.xml");

    // The 14 teams, pool A then pool B, in the order of the points table's rows.
    static final String[] TEAM_KEYS = {"afg", "aus", "ban", "eng", "sct", "nz", "sl",
            "rsa", "ind", "pak", "wi", "zim", "ire", "uae"};

    /**
     * Holds mDrawerList; onOptionsItemSelected and selectItem open and close the drawer through
     * it.
     */
    DrawerLayout mDrawerLayout;
    /**
     * Its row positions are the positions selectItem switches on, so the order of
     * R.array.drawer_items must match that switch.
     */
    ListView mDrawerList;
    /**
     * Kept as a field so that selectItem can hide it on every screen change.
     */
    ImageView btn_tv;
    /**
     * selectItem reads the title from this array at the selected position, so it must have an
     * entry for every position that selectItem is called with.
     */
    String[] drawerItems;

    /**
     * Each populate method assigns a new list to its field instead of clearing the old one, so a
     * fragment that kept the old reference keeps showing the old data.
     */
    ArrayList<FixtureItem> fixtureDataList = new ArrayList<FixtureItem>();
    /**
     * Rebuilt by populateResultsArrayList, with only completed matches.
     */
    ArrayList<ResultsItem> resultDataList = new ArrayList<ResultsItem>();
    /**
     * Rebuilt by populatePoints, in the order of the stored points array.
     */
    ArrayList<PointsItem> pointsDataList = new ArrayList<PointsItem>();
    /**
     * Rebuilt by populateNewsList from the stored feed; it is empty when that feed doesn't parse.
     */
    ArrayList<NewsItem> newsDataList = new ArrayList<NewsItem>();
    /**
     * Empty until saveListofPlayers runs; populateSquads reads it.
     */
    ArrayList<PlayersItem> playersDataList = new ArrayList<PlayersItem>();
    /**
     * Always 14 entries after populateSquads, one per TEAM_KEYS entry.
     */
    ArrayList<SquadsItem> squads = new ArrayList<SquadsItem>();

    /**
     * True until StatsFragment's first download clears it, so the stats are fetched once per
     * launch unless refreshed.
     */
    Boolean statsRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which only find views in the layout set
        // here.
        setContentView(R.layout.activity_main);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        UtilityMethods.fixMinDrawerMargin(mDrawerLayout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        drawerItems = getResources().getStringArray(R.array.drawer_items);
        // simple_list_item_1 shows each title as a single text row, and the click listener passes
        // that row's position straight to selectItem.
        mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, drawerItems));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        // Hidden until DetailedScoreCardFragment shows it; opens the TV score overlay.
        btn_tv = (ImageView) findViewById(R.id.btn_tv);
        btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts HUDActivity for a result with request code 1.
                startActivityForResult(new Intent(MainActivity.this, HUDActivity.class), 1);
            }
        });

        // The action bar's home button opens and closes the drawer.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // setDisplayHomeAsUpEnabled draws the indicator, and setHomeButtonEnabled makes the icon
        // clickable. With both set, taps arrive in onOptionsItemSelected as android.R.id.home.
        getActionBar().setHomeButtonEnabled(true);

        AppRater.app_launched(this);

        // The first load; Live Scores opens once it is stored.
        new DownloadData().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer and consumes the event; every other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
                mDrawerLayout.closeDrawer(mDrawerList);
            } else {
                mDrawerLayout.openDrawer(mDrawerList);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the drawer's screen at position in content_frame, with an empty back stack.
     */
    public void selectItem(int position) {
        Fragment fragment;
        // Position 0 and any value outside 1 to 6 fall to the default, Live Scores. DownloadData's
        // selectItem(0) lands there.
        switch (position) {
            case 1:
                fragment = new FixturesResultsFragment();
                break;
            case 2:
                fragment = new PointsTableFragment();
                break;
            case 3:
                fragment = new StatsFragment();
                break;
            case 4:
                fragment = new SquadsFragment();
                break;
            case 5:
                fragment = new VenuesFragment();
                break;
            case 6:
                fragment = new NewsFragment();
                break;
            default:
                fragment = new LiveScoreFragment();
                break;
        }
        // Reset on every switch so the TV button doesn't stay visible after leaving a scorecard.
        btn_tv.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. Back on the new screen then
        // leaves the activity instead of returning to a detail fragment of the previous screen.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The first load may end while the activity is stopped, after its state was saved.
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        // The checked row, the title and the drawer all follow the same position. A position past
        // the end of drawerItems throws at setTitle even though the switch accepted it.
        mDrawerList.setItemChecked(position, true);
        setTitle(drawerItems[position]);
        mDrawerLayout.closeDrawer(mDrawerList);
    }

    /**
     * Fetches and stores the responses for type, on the calling thread (see
     * HUDActivity.connectWebServices).
     */
    public void connectWebServices(String type) {
        // The only caller in this class is DownloadData's doInBackground. Calling this from the
        // main thread would hold the UI for the whole fetch.
        HUDActivity.connectWebServices(getApplicationContext(), type);
    }

    public void populateFixturesArrayList() {
        // Fixtures come from FixturesData using the application context, not from a stored
        // response as the other lists do.
        fixtureDataList = FixturesData.getFixturesData(getApplicationContext());
    }

    /**
     * One result per completed match of the stored season. A match without a winner gets the
     * launcher icon as its winner flag, which the results list hides.
     */
    public void populateResultsArrayList() {
        // Replaced before parsing. If the JSON fails partway, the list keeps only the results
        // added before the exception, possibly none.
        resultDataList = new ArrayList<ResultsItem>();
        try {
            // If the stored text is not a JSON object, the constructor throws JSONException, which
            // the catch below handles.
            JSONObject seasonjson = new JSONObject(StoreData.LoadString("SeasonDetails", getApplicationContext()));
            // Expects data.season.matches to be an object keyed by match key, not an array. A
            // missing level throws JSONException.
            JSONObject matchesjson = seasonjson.getJSONObject("data").getJSONObject("season").getJSONObject("matches");
            // Results are added in the order of the keys() iterator; nothing here sorts them by
            // date.
            Iterator<String> matchiter = matchesjson.keys();
            while (matchiter.hasNext()) {
                JSONObject match = matchesjson.getJSONObject(matchiter.next());
                // Only a status of exactly "completed" is kept; matches not started or still
                // running are skipped.
                if (match.getString("status").equals("completed")) {
                    String team_a_key = match.getJSONObject("teams").getJSONObject("a").getString("key");
                    String team_b_key = match.getJSONObject("teams").getJSONObject("b").getString("key");
                    // The launcher icon is the default for a match with no winner.
                    int winner_flag = R.drawable.ic_launcher;
                    // opt returns null for a missing winner_team, and String.valueOf turns that
                    // into the text "null", so neither branch matches. For example, a completed
                    // match without winner_team keeps ic_launcher as its winner flag.
                    if (String.valueOf(match.opt("winner_team")).equals("a")) {
                        winner_flag = UtilityMethods.getFlagDrawable(team_a_key);
                    } else if (String.valueOf(match.opt("winner_team")).equals("b")) {
                        winner_flag = UtilityMethods.getFlagDrawable(team_b_key);
                    }
                    // Arguments are the description, the flags of team a and team b, the winner
                    // flag and the formatted start date.
                    resultDataList.add(new ResultsItem(match.getString("description"),
                            UtilityMethods.getFlagDrawable(team_a_key),
                            UtilityMethods.getFlagDrawable(team_b_key),
                            winner_flag,
                            UtilityMethods.getFormattedDate(match.getJSONObject("start_date").getString("iso"))));
                }
            }
        } catch (JSONException e) {
            // A JSON error ends the loop; results already added stay in the list.
            e.printStackTrace();
        }
    }

    public void populatePoints() {
        // Replaced before parsing, so a failure partway leaves only the rows read before it.
        pointsDataList = new ArrayList<PointsItem>();
        try {
            JSONObject pointsjson = new JSONObject(StoreData.LoadString("Points", getApplicationContext()));
            JSONArray pointsarray = pointsjson.getJSONObject("data").getJSONArray("points");
            // One PointsItem per element of data.points, in array order. Each field is read with
            // get, so a missing key throws and stops the list at that row.
            for (int i = 0; i < pointsarray.length(); i++) {
                JSONObject team = pointsarray.getJSONObject(i);
                // String.valueOf turns each value into text: points of 4 become "4", a
                // net_run_rate of 0.5 becomes "0.5", and a JSON null becomes "null". The
                // constructor takes lost before played and won near the end, so keep this order
                // when editing.
                pointsDataList.add(new PointsItem(
                        String.valueOf(team.get("pool")),
                        String.valueOf(team.get("team")),
                        String.valueOf(team.get("lost")),
                        String.valueOf(team.get("played")),
                        String.valueOf(team.get("net_run_rate")),
                        String.valueOf(team.get("nr")),
                        String.valueOf(team.get("tied")),
                        String.valueOf(team.get("won")),
                        String.valueOf(team.get("points"))));
            }
        } catch (JSONException e) {
            // Rows already added before the error stay in the list.
            e.printStackTrace();
        }
    }

    /**
     * One NewsItem per item of the stored RSS feed.
     */
    public void populateNewsList() {
        newsDataList = new ArrayList<NewsItem>();
        XMLParser parser = new XMLParser();
        // getDomElement catches any parse exception and returns null. This covers a feed that is
        // not well-formed XML, and also a null stored string, which fails when the StringReader is
        // built. Either way the list stays empty.
        Document doc = parser.getDomElement(StoreData.LoadString("NEWS_XML", getApplicationContext()));
        if (doc != null) {
            // getElementsByTagName searches the whole tree, so item elements at any depth count,
            // in document order.
            NodeList items = doc.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                // getValue returns an empty string when a child is missing. An item without a link
                // still becomes a NewsItem, with an empty link.
                newsDataList.add(new NewsItem(parser.getValue(item, "title"), parser.getValue(item, "description"), parser.getValue(item, "link")));
            }
        }
    }

    /**
     * Groups the players by team into one SquadsItem per team, in the points table's order.
     */
    public void populateSquads() {
        // Always yields 14 SquadsItems, one per TEAM_KEYS entry, even for a team with no players.
        squads = new ArrayList<SquadsItem>();
        for (String key : TEAM_KEYS) {
            ArrayList<PlayersItem> players = new ArrayList<PlayersItem>();
            // Makes one full pass over the players for each key, 14 passes in all. A player whose
            // team key matches none of TEAM_KEYS ends up in no squad.
            for (PlayersItem player : playersDataList) {
                if (player.getPlayerCountry().equals(key)) {
                    players.add(player);
                }
            }
            // The flag drawable and the team name are both derived from the key, and the key
            // itself is stored as well.
            squads.add(new SquadsItem(UtilityMethods.getFlagDrawable(key), UtilityMethods.getTeamName(key), key, players));
        }
    }

    /**
     * Schedules a reminder 15 minutes before each match of the stored season that has not started
     * and starts more than 15 minutes from now. Each match has its own PendingIntent, keyed by its
     * match key, so the reminders don't replace each other.
     */
    public void scheduleMatchReminders() {
        // The AlarmManager is obtained even when the season JSON then fails to parse; in that case
        // nothing is scheduled.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        try {
            JSONObject seasonjson = new JSONObject(StoreData.LoadString("SeasonDetails", getApplicationContext()));
            JSONObject matchesjson = seasonjson.getJSONObject("data").getJSONObject("season").getJSONObject("matches");
            Iterator<String> matchiter = matchesjson.keys();
            while (matchiter.hasNext()) {
                String match_key = matchiter.next();
                JSONObject match = matchesjson.getJSONObject(match_key);
                // Start time in milliseconds minus 15 × 60 × 1000 = 900000 ms. For example, a
                // 14:00 start gives a 13:45 reminder.
                long reminder_time = UtilityMethods.getUnixTimeStamp(match.getJSONObject("start_date").getString("iso")) - 15 * 60 * 1000L;
                // Both conditions must hold. A not-started match that begins in 10 minutes has its
                // reminder time in the past and gets no alarm.
                if (match.getString("status").equals("notstarted") && reminder_time > System.currentTimeMillis()) {
                    Intent intent = new Intent(this, AlarmReceiver.class);
                    intent.putExtra("Notification_Type", "start_match");
                    intent.putExtra("Notification_Message",
                            UtilityMethods.getTeamName(match.getJSONObject("teams").getJSONObject("a").getString("key")) + " vs "
                                    + UtilityMethods.getTeamName(match.getJSONObject("teams").getJSONObject("b").getString("key")));
                    // The request code is the match key's hashCode, so running this again replaces
                    // each match's pending alarm instead of adding a second one, and
                    // FLAG_UPDATE_CURRENT refreshes its message. Two keys with equal hashes would
                    // share one alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, match_key.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // RTC_WAKEUP counts wall-clock time and wakes the device. On newer platforms
                    // set is inexact, so delivery can be somewhat late.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, reminder_time, pendingIntent);
                }
            }
        } catch (JSONException e) {
            // Scheduling stops at the first JSON error; alarms set before it stay scheduled.
            e.printStackTrace();
        }
    }

    /**
     * The first load of a launch: every response that the screens read, then Live Scores and the
     * match reminders.
     */
    class DownloadData extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute; it is not cancelable, so the
         * screen stays blocked until the load ends.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the main thread before doInBackground starts, so the dialog is up for the
            // whole fetch.
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading Live Scores...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // Runs off the main thread. The "full" type asks connectWebServices for every response
            // the screens read.
            connectWebServices("full");
            // onPostExecute ignores this value.
            return " ";
        }

        @Override
        protected void onPostExecute(String result) {
            // A rotation during the load destroyed this activity, and the dialog's window with it;
            // the new activity makes its own first load.
            if (getSupportFragmentManager().isDestroyed()) {
                return;
            }
            // Dismissed first; then the first screen opens, and reminders are scheduled from the
            // SeasonDetails response that doInBackground stored.
            pDialog.dismiss();
            // Position 0 falls to the default case, which opens Live Scores.
            selectItem(0);
            scheduleMatchReminders();
        }
    }

    /**
     * The squads of the 14 teams, shipped with the app: name, key, role, batting style and team
     * key of each player.
     */
    public void saveListofPlayers() {
        // A new list each time, so calling this twice doesn't duplicate players.
        playersDataList = new ArrayList<PlayersItem>();
        // Arguments are the display name, player key, role, batting style and team key. The team
        // key must equal a TEAM_KEYS entry for populateSquads to place the player.
        playersDataList.add(new PlayersItem("Mohammad Nabi", "mohammad_nabi", "All Rounder", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Nawroz Mangal", "nawroz_mangal", "Batsman", "Left Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Afsar Zazai", "afsar_zazai", "Wicket Keeper", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Asghar Stanikzai", "asghar_stanikzai", "Batsman", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Dawlat Zadran", "dawlat_zadran", "Bowler", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Gulbadin Naib", "gulbadin_naib", "All Rounder", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Hamid Hassan", "hamid_hassan", "Bowler", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Javed Ahmadi", "javed_ahmadi", "Batsman", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Mirwais Ashraf", "mirwais_ashraf", "All Rounder", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Najibullah Zadran", "najibullah_zadran", "Batsman", "Left Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Nasir Jamal", "nasir_jamal", "Batsman", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Samiullah Shenwari", "samiullah_shenwari", "All Rounder", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Shapoor Zadran", "shapoor_zadran", "Bowler", "Left Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Usman Ghani", "usman_ghani", "Batsman", "Right Hand Bat", "afg"));
        playersDataList.add(new PlayersItem("Aftab Alam", "aftab_alam", "Bowler", "Right Hand Bat", "afg"));
        // Entries are grouped by team in TEAM_KEYS order, 15 per team. populateSquads keeps this
        // order within each team.
        playersDataList.add(new PlayersItem("Michael Clarke", "michael_clarke", "Batsman", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("George Bailey", "george_bailey", "Batsman", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Pat Cummins", "pat_cummins", "Bowler", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Xavier Doherty", "xavier_doherty", "Bowler", "Left Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("James Faulkner", "james_faulkner", "All Rounder", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Aaron Finch", "aaron_finch", "Batsman", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Brad Haddin", "brad_haddin", "Wicket Keeper", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Josh Hazlewood", "josh_hazlewood", "Bowler", "Left Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Mitchell Johnson", "mitchell_johnson", "Bowler", "Left Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Mitchell Marsh", "mitchell_marsh", "All Rounder", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Glenn Maxwell", "glenn_maxwell", "All Rounder", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Steven Smith", "steven_smith", "Batsman", "Right Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Mitchell Starc", "mitchell_starc", "Bowler", "Left Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("David Warner", "david_warner", "Batsman", "Left Hand Bat", "aus"));
        playersDataList.add(new PlayersItem("Shane Watson", "shane_watson", "All Rounder", "Right Hand Bat", "aus"));
        // Two entries in this group have the Wicket Keeper role; a squad may list more than one.
        playersDataList.add(new PlayersItem("Mashrafe Mortaza", "mashrafe_mortaza", "Bowler", "Right Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Shakib Al Hasan", "shakib_al_hasan", "All Rounder", "Left Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Tamim Iqbal", "tamim_iqbal", "Batsman", "Left Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Anamul Haque", "anamul_haque", "Wicket Keeper", "Right Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Mushfiqur Rahim", "mushfiqur_rahim", "Wicket Keeper", "Right Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Mahmudullah", "mahmudullah", "All Rounder", "Right Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Soumya Sarkar", "soumya_sarkar", "Batsman", "Left Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Sabbir Rahman", "sabbir_rahman", "Batsman", "Right Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Nasir Hossain", "nasir_hossain", "All Rounder", "Right Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Mominul Haque", "mominul_haque", "Batsman", "Left Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Arafat Sunny", "arafat_sunny", "Bowler", "Left Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Taijul Islam", "taijul_islam", "Bowler", "Left Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Rubel Hossain", "rubel_hossain", "Bowler", "Right Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Taskin Ahmed", "taskin_ahmed", "Bowler", "Left Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Al-Amin Hossain", "al_amin_hossain", "Bowler", "Right Hand Bat", "ban"));
        playersDataList.add(new PlayersItem("Eoin Morgan", "eoin_morgan", "Batsman", "Left Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Moeen Ali", "moeen_ali", "All Rounder", "Left Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("James Anderson", "james_anderson", "Bowler", "Left Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Gary Ballance", "gary_ballance", "Batsman", "Left Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Ian Bell", "ian_bell", "Batsman", "Right Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Ravi Bopara", "ravi_bopara", "All Rounder", "Right Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Stuart Broad", "stuart_broad", "Bowler", "Left Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Jos Buttler", "jos_buttler", "Wicket Keeper", "Right Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Steven Finn", "steven_finn", "Bowler", "Right Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Alex Hales", "alex_hales", "Batsman", "Right Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Chris Jordan", "chris_jordan", "All Rounder", "Right Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Joe Root", "joe_root", "Batsman", "Right Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("James Taylor", "james_taylor", "Batsman", "Right Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("James Tredwell", "james_tredwell", "Bowler", "Left Hand Bat", "eng"));
        playersDataList.add(new PlayersItem("Chris Woakes", "chris_woakes", "All Rounder", "Right Hand Bat", "eng"));
        // Entries for the sct key begin here; the team name shown for them comes from
        // UtilityMethods.getTeamName.
        playersDataList.add(new PlayersItem("Preston Mommsen", "preston_mommsen", "Batsman", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Kyle Coetzer", "kyle_coetzer", "Batsman", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Richie Berrington", "richie_berrington", "All Rounder", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Freddie Coleman", "freddie_coleman", "Batsman", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Matthew Cross", "matthew_cross", "Wicket Keeper", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Josh Davey", "josh_davey", "All Rounder", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Alasdair Evans", "alasdair_evans", "Bowler", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Hamish Gardiner", "hamish_gardiner", "Batsman", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Majid Haq", "majid_haq", "Bowler", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Michael Leask", "michael_leask", "All Rounder", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Matt Machan", "matt_machan", "Batsman", "Left Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Calum MacLeod", "calum_macleod", "Batsman", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Safyaan Sharif", "safyaan_sharif", "Bowler", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Rob Taylor", "rob_taylor", "All Rounder", "Left Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Iain Wardlaw", "iain_wardlaw", "Bowler", "Right Hand Bat", "sct"));
        playersDataList.add(new PlayersItem("Brendon McCullum", "brendon_mccullum", "Batsman", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Corey Anderson", "corey_anderson", "All Rounder", "Left Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Trent Boult", "trent_boult", "Bowler", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Grant Elliott", "grant_elliott", "All Rounder", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Martin Guptill", "martin_guptill", "Batsman", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Tom Latham", "tom_latham", "Wicket Keeper", "Left Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Mitchell McClenaghan", "mitchell_mcclenaghan", "Bowler", "Left Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Nathan McCullum", "nathan_mccullum", "All Rounder", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Adam Milne", "adam_milne", "Bowler", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Kyle Mills", "kyle_mills", "Bowler", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Luke Ronchi", "luke_ronchi", "Wicket Keeper", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Tim Southee", "tim_southee", "Bowler", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Ross Taylor", "ross_taylor", "Batsman", "Right Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Daniel Vettori", "daniel_vettori", "Bowler", "Left Hand Bat", "nz"));
        playersDataList.add(new PlayersItem("Kane Williamson", "kane_williamson", "Batsman", "Right Hand Bat", "nz"));
        // Entries for the sl key begin here, the seventh group of 15.
        playersDataList.add(new PlayersItem("Angelo Mathews", "angelo_mathews", "All Rounder", "Right Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Tillakaratne Dilshan", "tillakaratne_dilshan", "Batsman", "Right Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Kumar Sangakkara", "kumar_sangakkara", "Wicket Keeper", "Left Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Mahela Jayawardene", "mahela_jayawardene", "Batsman", "Right Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Lahiru Thirimanne", "lahiru_thirimanne", "Batsman", "Left Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Dinesh Chandimal", "dinesh_chandimal", "Batsman", "Right Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Thisara Perera", "thisara_perera", "All Rounder", "Left Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Jeevan Mendis", "jeevan_mendis", "All Rounder", "Left Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Lasith Malinga", "lasith_malinga", "Bowler", "Right Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Nuwan Kulasekara", "nuwan_kulasekara", "Bowler", "Right Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Rangana Herath", "rangana_herath", "Bowler", "Left Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Suranga Lakmal", "suranga_lakmal", "Bowler", "Right Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Sachithra Senanayake", "sachithra_senanayake", "Bowler", "Right Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Upul Tharanga", "upul_tharanga", "Batsman", "Left Hand Bat", "sl"));
        playersDataList.add(new PlayersItem("Dushmantha Chameera", "dushmantha_chameera", "Bowler", "Right Hand Bat", "sl"));
        // Entries for this team use the key rsa, the spelling that TEAM_KEYS uses.
        playersDataList.add(new PlayersItem("AB de Villiers", "ab_de_villiers", "Batsman", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Hashim Amla", "hashim_amla", "Batsman", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Kyle Abbott", "kyle_abbott", "Bowler", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Farhaan Behardien", "farhaan_behardien", "Batsman", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Quinton de Kock", "quinton_de_kock", "Wicket Keeper", "Left Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("JP Duminy", "jp_duminy", "All Rounder", "Left Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Faf du Plessis", "faf_du_plessis", "Batsman", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Imran Tahir", "imran_tahir", "Bowler", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Morne Morkel", "morne_morkel", "Bowler", "Left Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("David Miller", "david_miller", "Batsman", "Left Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Wayne Parnell", "wayne_parnell", "All Rounder", "Left Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Aaron Phangiso", "aaron_phangiso", "Bowler", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Vernon Philander", "vernon_philander", "All Rounder", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Rilee Rossouw", "rilee_rossouw", "Batsman", "Left Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("Dale Steyn", "dale_steyn", "Bowler", "Right Hand Bat", "rsa"));
        playersDataList.add(new PlayersItem("MS Dhoni", "ms_dhoni", "Wicket Keeper", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Virat Kohli", "virat_kohli", "Batsman", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Shikhar Dhawan", "shikhar_dhawan", "Batsman", "Left Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Rohit Sharma", "rohit_sharma", "Batsman", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Ajinkya Rahane", "ajinkya_rahane", "Batsman", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Suresh Raina", "suresh_raina", "Batsman", "Left Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Ambati Rayudu", "ambati_rayudu", "Batsman", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Ravindra Jadeja", "ravindra_jadeja", "All Rounder", "Left Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Ravichandran Ashwin", "ravichandran_ashwin", "Bowler", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Axar Patel", "axar_patel", "All Rounder", "Left Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Stuart Binny", "stuart_binny", "All Rounder", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Bhuvneshwar Kumar", "bhuvneshwar_kumar", "Bowler", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Mohammed Shami", "mohammed_shami", "Bowler", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Umesh Yadav", "umesh_yadav", "Bowler", "Right Hand Bat", "ind"));
        playersDataList.add(new PlayersItem("Mohit Sharma", "mohit_sharma", "Bowler", "Right Hand Bat", "ind"));
        // Role and batting style are free text passed straight through; only the team key is
        // matched elsewhere.
        playersDataList.add(new PlayersItem("Misbah-ul-Haq", "misbah_ul_haq", "Batsman", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Shahid Afridi", "shahid_afridi", "All Rounder", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Younis Khan", "younis_khan", "Batsman", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Ahmed Shehzad", "ahmed_shehzad", "Batsman", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Nasir Jamshed", "nasir_jamshed", "Batsman", "Left Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Sarfraz Ahmed", "sarfraz_ahmed", "Wicket Keeper", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Umar Akmal", "umar_akmal", "Batsman", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Haris Sohail", "haris_sohail", "Batsman", "Left Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Sohaib Maqsood", "sohaib_maqsood", "Batsman", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Yasir Shah", "yasir_shah", "Bowler", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Mohammad Irfan", "mohammad_irfan", "Bowler", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Wahab Riaz", "wahab_riaz", "Bowler", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Sohail Khan", "sohail_khan", "Bowler", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Ehsan Adil", "ehsan_adil", "Bowler", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Rahat Ali", "rahat_ali", "Bowler", "Right Hand Bat", "pak"));
        playersDataList.add(new PlayersItem("Jason Holder", "jason_holder", "All Rounder", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Marlon Samuels", "marlon_samuels", "Batsman", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Chris Gayle", "chris_gayle", "Batsman", "Left Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Dwayne Smith", "dwayne_smith", "Batsman", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Darren Bravo", "darren_bravo", "Batsman", "Left Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Denesh Ramdin", "denesh_ramdin", "Wicket Keeper", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Lendl Simmons", "lendl_simmons", "Batsman", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Jonathan Carter", "jonathan_carter", "Batsman", "Left Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Andre Russell", "andre_russell", "All Rounder", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Darren Sammy", "darren_sammy", "All Rounder", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Sulieman Benn", "sulieman_benn", "Bowler", "Left Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Sheldon Cottrell", "sheldon_cottrell", "Bowler", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Jerome Taylor", "jerome_taylor", "Bowler", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Kemar Roach", "kemar_roach", "Bowler", "Right Hand Bat", "wi"));
        playersDataList.add(new PlayersItem("Nikita Miller", "nikita_miller", "Bowler", "Right Hand Bat", "wi"));
        // Entries for the zim key begin here, the twelfth group.
        playersDataList.add(new PlayersItem("Elton Chigumbura", "elton_chigumbura", "All Rounder", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Regis Chakabva", "regis_chakabva", "Wicket Keeper", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Tendai Chatara", "tendai_chatara", "Bowler", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Chamu Chibhabha", "chamu_chibhabha", "All Rounder", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Craig Ervine", "craig_ervine", "Batsman", "Left Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Solomon Mire", "solomon_mire", "All Rounder", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Tafadzwa Kamungozi", "tafadzwa_kamungozi", "Bowler", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Hamilton Masakadza", "hamilton_masakadza", "Batsman", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Stuart Matsikenyeri", "stuart_matsikenyeri", "Batsman", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Tawanda Mupariwa", "tawanda_mupariwa", "Bowler", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Sikandar Raza", "sikandar_raza", "All Rounder", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Tinashe Panyangara", "tinashe_panyangara", "Bowler", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Brendan Taylor", "brendan_taylor", "Wicket Keeper", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Prosper Utseya", "prosper_utseya", "Bowler", "Right Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("Sean Williams", "sean_williams", "All Rounder", "Left Hand Bat", "zim"));
        playersDataList.add(new PlayersItem("William Porterfield", "william_porterfield", "Batsman", "Left Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Andrew Balbirnie", "andrew_balbirnie", "Batsman", "Right Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Peter Chase", "peter_chase", "Bowler", "Right Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Alex Cusack", "alex_cusack", "All Rounder", "Right Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("George Dockrell", "george_dockrell", "Bowler", "Right Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Ed Joyce", "ed_joyce", "Batsman", "Left Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Andy McBrine", "andy_mcbrine", "All Rounder", "Left Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("John Mooney", "john_mooney", "All Rounder", "Left Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Tim Murtagh", "tim_murtagh", "Bowler", "Left Hand Bat", "ire"));
        // Player keys are lower case with underscores, and the apostrophe in the name becomes an
        // underscore in the key.
        playersDataList.add(new PlayersItem("Kevin O'Brien", "kevin_o_brien", "All Rounder", "Right Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Niall O'Brien", "niall_o_brien", "Wicket Keeper", "Left Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Max Sorensen", "max_sorensen", "Bowler", "Right Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Paul Stirling", "paul_stirling", "Batsman", "Right Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Stuart Thompson", "stuart_thompson", "All Rounder", "Left Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Gary Wilson", "gary_wilson", "Wicket Keeper", "Right Hand Bat", "ire"));
        playersDataList.add(new PlayersItem("Mohammad Tauqir", "mohammad_tauqir", "Bowler", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Amjad Ali", "amjad_ali", "Wicket Keeper", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Amjad Javed", "amjad_javed", "All Rounder", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Andri Berenger", "andri_berenger", "Batsman", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Fahad Alhashmi", "fahad_alhashmi", "Bowler", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Kamran Shazad", "kamran_shazad", "Bowler", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Khurram Khan", "khurram_khan", "All Rounder", "Left Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Krishna Chandran", "krishna_chandran", "All Rounder", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Manjula Guruge", "manjula_guruge", "Bowler", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Mohammad Naveed", "mohammad_naveed", "Bowler", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Nasir Aziz", "nasir_aziz", "All Rounder", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Saqlain Haider", "saqlain_haider", "Wicket Keeper", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Shaiman Anwar", "shaiman_anwar", "Batsman", "Right Hand Bat", "uae"));
        playersDataList.add(new PlayersItem("Swapnil Patil", "swapnil_patil", "Wicket Keeper", "Right Hand Bat", "uae"));
        // Last entry: 14 teams × 15 players = 210 players, so populateSquads gives each team 15
        // when run after this method.
        playersDataList.add(new PlayersItem("Rohan Mustafa", "rohan_mustafa", "All Rounder", "Left Hand Bat", "uae"));
    }
}
