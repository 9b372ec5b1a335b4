/*
 * Shows a full-screen panel with the score of one live match and refreshes it every 20 seconds
 * until the panel is closed. onCreate fills the labels from string keys held by StoreData and
 * starts a CountDownRunner thread, which calls update() in a loop. Each update() fetches live
 * scores over the network on that background thread, then on the UI thread update_labels copies
 * the chosen match into the same keys before the labels are read again. Tapping the panel finishes
 * it with RESULT_OK, and onDestroy interrupts the thread. The static connectWebServices fetches
 * data by type and saves each response whose "status" is true.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.data.LiveScoreData;
import com.lorbeto.pdlapps.cwc2015live.network.WebService;
import com.lorbeto.pdlapps.cwc2015live.network.XMLParser;
import com.lorbeto.pdlapps.cwc2015live.screens.util.SystemUiHider;
import com.lorbeto.pdlapps.cwc2015live.utils.LiveScoreItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Support an interactive heads up display for details.
 *
 */

/**
 * The HUD Activity. Works as an OVERLAY activity over the main activty.
 *
 */

public class HUDActivity extends Activity {

    private SystemUiHider mSystemUiHider;
    TextView batting_team;
    /**
     * Various UI  Elements that hold the values for the score.
     */

    TextView main_score, overs, crr, description, batting_player1_name, batting_player2_name,
            batting_player3_name, batting_player1_score, batting_player2_score, batting_player3_score;

    /**
     * Checked by the refresh loop and again inside update() before any network call.
     */
    Boolean run_update = true;    // -- Variable used to keep track of update status.

    Thread myThread = null;   // -- Object for the thread used to update the current data on the panel.

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the window features are
        // fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the layout use the whole screen area, so the panel covers the main activity as an
        // overlay.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        setContentView(R.layout.activity_hud);    // -- View to be inflated.
        // Keeps the display awake while the live score is on screen, since the data changes
        // without user input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /**
         * Binding and setting up the listeners and adapaters.
         */
        final View contentView = findViewById(R.id.fullscreen_lay);
        batting_team = (TextView) findViewById(R.id.batting_team);
        main_score = (TextView) findViewById(R.id.main_score);
        overs = (TextView) findViewById(R.id.overs);
        crr = (TextView) findViewById(R.id.crr);
        description = (TextView) findViewById(R.id.description);
        batting_player1_name = (TextView) findViewById(R.id.batting_player1_name);
        batting_player1_score = (TextView) findViewById(R.id.batting_player1_score);
        batting_player2_name = (TextView) findViewById(R.id.batting_player2_name);
        batting_player2_score = (TextView) findViewById(R.id.batting_player2_score);
        batting_player3_name = (TextView) findViewById(R.id.batting_player3_name);
        batting_player3_score = (TextView) findViewById(R.id.batting_player3_score);

        // A banner ad is requested once when the panel opens; the refresh loop does not reload it.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        /**
         * Getting the score and overs information.
         */

        String mod_score = StringUtils.substringBefore(StoreData.LoadString("Score", getApplicationContext()), "in");
        // substringBefore keeps the text before the first "in", so a stored "245/6 in 42.3" shows
        // "245/6 "; if there is no "in", the whole string is shown.
        main_score.setText(mod_score);
        // Overs are wrapped in brackets, so "42.3" shows as "(42.3)".
        overs.setText("(" + StoreData.LoadString("Overs", getApplicationContext()) + ")");
        crr.setText("CRR: " + StoreData.LoadString("CRR", getApplicationContext()));
        batting_team.setText(StoreData.LoadString("BattingTeam", getApplicationContext()));

        /**
         * Getting player scores.
         */

        String mod_player1_name = StringUtils.substringBefore(StoreData.LoadString("BT1", getApplicationContext()), "*");
        // BT1 is split at its first "*": "Batter*45(30)" gives name "Batter" and score "45(30)",
        // and the star is added back after the score. With no "*", the whole value becomes the
        // name and the score shows only "*".
        String mod_player1_score = StringUtils.substringAfter(StoreData.LoadString("BT1", getApplicationContext()), "*");
        batting_player1_score.setText(mod_player1_score + "*");
        batting_player1_name.setText(mod_player1_name);

        String mod_player2_name = StringUtils.substringBefore(StoreData.LoadString("BT2", getApplicationContext()), "*");
        // BT2 is split the same way as BT1.
        String mod_player2_score = StringUtils.substringAfter(StoreData.LoadString("BT2", getApplicationContext()), "*");
        // As in update(), an empty non-striker slot shows nothing.
        batting_player2_score.setText(mod_player2_score.equals("") ? mod_player2_score : mod_player2_score + "*");
        batting_player2_name.setText(mod_player2_name);

        String mod_player3_name = (StoreData.LoadString("BRNAME", getApplicationContext()));
        // Bowler figures are joined as overs, runs, wickets and economy, so "8", "35", "2" and
        // "4.37" show as "8 - 35 - 2 - 4.37".
        String mod_player3_score = (StoreData.LoadString("BROVERS", getApplicationContext())) + " - " +
                (StoreData.LoadString("BRRUNS", getApplicationContext())) + " - " +
                (StoreData.LoadString("BRW", getApplicationContext())) + " - " +
                (StoreData.LoadString("BRECON", getApplicationContext()));
        // The TOSSDESC text is shown unchanged as the match description.
        String str_description = (StoreData.LoadString("TOSSDESC", getApplicationContext()));
        description.setText(str_description);
        batting_player3_score.setText(mod_player3_score);
        batting_player3_name.setText(mod_player3_name);

        /**
         * Setting up a click listener on the content view that closes the panel.
         */

        contentView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The caller receives "result" = "OK" with RESULT_OK in onActivityResult;
                // setResult must run before finish for this to be delivered.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "OK");
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        /**
         * Setting up the refresh rate of every 20 seconds for the data.
         */
        Runnable runnable = new CountDownRunner();
        // The thread runs for the life of the activity and is stopped only by the interrupt in
        // onDestroy.
        myThread = new Thread(runnable);
        myThread.start();


    }


    /**
     * Created while the activity is being constructed on the main thread, so it posts to the main
     * looper.
     */
    Handler mHideHandler = new Handler();
    Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mSystemUiHider.hide();
        }
    };

    /**
     * Any touch closes the panel the same way a click does while AUTO_HIDE is true. Returning
     * false leaves the event unconsumed, so other listeners still receive it.
     */
    View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (AUTO_HIDE) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "OK");
                setResult(RESULT_OK, returnIntent);
                finish();
            }
            return false;
        }
    };

    /**
     * Only AUTO_HIDE is read in the shown code, as the switch for the touch listener's close.
     */
    private static final boolean AUTO_HIDE = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    private static final boolean TOGGLE_ON_CLICK = true;
    private static final int HIDER_FLAGS = 6;


    /**
     * Updating the UI of the panel with new and latest information.
     */

    public void update() {
        // Called from the refresh thread: the network part runs here, and only the label changes
        // are posted to the UI thread.
        Log.v("Thread_Update_Inside", "true");
        if (run_update) {
            // This blocking fetch must stay off the UI thread; on success it stores the response
            // under "RecentMatches".
            connectWebServices(getApplicationContext(), "recent");
            runOnUiThread(new Runnable() {
                public void run() {
                    // update_labels runs first so that the labels below read the values it has
                    // just stored.
                    update_labels();
                    String mod_score = StringUtils.substringBefore(StoreData.LoadString("Score", getApplicationContext()), "in");
                    main_score.setText(mod_score);
                    overs.setText("(" + StoreData.LoadString("Overs", getApplicationContext()) + ")");
                    crr.setText("CRR: " + StoreData.LoadString("CRR", getApplicationContext()));
                    batting_team.setText(StoreData.LoadString("BattingTeam", getApplicationContext()));

                    /**
                     * Getting the player scores.
                     */

                    String mod_player1_name = StringUtils.substringBefore(StoreData.LoadString("BT1", getApplicationContext()), "*");
                    String mod_player1_score = StringUtils.substringAfter(StoreData.LoadString("BT1", getApplicationContext()), "*");
                    batting_player1_score.setText(mod_player1_score + "*");
                    batting_player1_name.setText(mod_player1_name);

                    String mod_player2_name = StringUtils.substringBefore(StoreData.LoadString("BT2", getApplicationContext()), "*");
                    String mod_player2_score = StringUtils.substringAfter(StoreData.LoadString("BT2", getApplicationContext()), "*");
                    // An empty non-striker score is shown as blank, without a trailing star.
                    if(!mod_player2_score.equals("")){
                        batting_player2_score.setText(mod_player2_score + "*");
                    }else{
                        batting_player2_score.setText(mod_player2_score);
                    }
                    batting_player2_name.setText(mod_player2_name);

                    String mod_player3_name = (StoreData.LoadString("BRNAME", getApplicationContext()));

                    String mod_player3_score = (StoreData.LoadString("BROVERS", getApplicationContext())) + " - " +
                            (StoreData.LoadString("BRRUNS", getApplicationContext())) + " - " +
                            (StoreData.LoadString("BRW", getApplicationContext())) + " - " +
                            (StoreData.LoadString("BRECON", getApplicationContext()));
                    String str_description = (StoreData.LoadString("TOSSDESC", getApplicationContext()));
                    description.setText(str_description);
                    batting_player3_score.setText(mod_player3_score);
                    batting_player3_name.setText(mod_player3_name);

                }
            });


        }
    }


    /**
     * Supporting function to populate the value of the UI elements when needed.
     */

    public void update_labels() {

        // The list is rebuilt from stored data on each call, so the position is looked up again
        // every 20 seconds.
        ArrayList<LiveScoreItem> latest_score_list = new ArrayList<LiveScoreItem>();
        latest_score_list = LiveScoreData.getLiveScoreData(getApplicationContext());
        // The stored "Clicked_Card_Position" must be a decimal index within the returned list.
        LiveScoreItem clicked_item = latest_score_list.get(Integer.parseInt(StoreData.LoadString("Clicked_Card_Position", getApplicationContext())));
        // Only a match with status "started" overwrites the stored keys; otherwise the labels keep
        // showing the last stored values.
        if (clicked_item.getLiveScoreMatchStatus().equals("started")) {
            Log.v("Clicked_Card_CardNumber", String.valueOf(clicked_item.getLiveScoreCardNumber()));
            // These keys are exactly the ones that onCreate and update() read to fill the labels.
            StoreData.SaveString("Clicked_Card", clicked_item.getLiveScoreCardNumber(), getApplicationContext());
            StoreData.SaveString("Score", clicked_item.getLiveScoreCurrentScore(), getApplicationContext());
            StoreData.SaveString("BT1", (clicked_item.getLiveScoreBatsmanStriker()), getApplicationContext());
            StoreData.SaveString("BT2", (clicked_item.getLiveScoreBatsmanNonStriker()), getApplicationContext());
            StoreData.SaveString("BRNAME", (clicked_item.getLiveScoreStrikeBowlerName()), getApplicationContext());
            StoreData.SaveString("BRECON", (clicked_item.getLiveScoreStrikeBowlerEconomy()), getApplicationContext());
            StoreData.SaveString("BRRUNS", (clicked_item.getLiveScoreStrikeBowlerRuns()), getApplicationContext());
            StoreData.SaveString("BROVERS", (clicked_item.getLiveScoreStrikeBowlerOvers()), getApplicationContext());
            StoreData.SaveString("BRW", (clicked_item.getLiveScoreStrikeBowlerWickets()), getApplicationContext());
            StoreData.SaveString("TOSSDESC", (clicked_item.getLiveScoreDesc()), getApplicationContext());
            StoreData.SaveString("Overs", (clicked_item.getLiveScoreCurrentOvers()), getApplicationContext());


        }


    }

    /**
     * Thread for updating UI elements onthe panel.
     */

    class CountDownRunner implements Runnable {
        View current_view;

        public void run() {
            // The loop stops only once the thread is interrupted; each pass fetches and then
            // sleeps for 20000 ms, that is 20 seconds.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    if (run_update) {
                        update();

                        Log.v("Thread_While_Inside", "true");
                        // The sleep comes after the fetch, so the first refresh happens as soon as
                        // the thread starts.
                        Thread.sleep(20000);

                    }

                } catch (InterruptedException e) {
                    // The InterruptedException thrown by sleep clears the interrupt flag; setting
                    // it again lets the while condition see it and leave the loop.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }

            Log.v("Thread_While_Outside", "true");
        }

    }

    /**
     * The refresh thread keeps running while the activity is stopped; it is interrupted only in
     * onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The panel is closed: its refresh thread leaves its loop instead of fetching on.
        myThread.interrupt();
    }

    /**
     * Initializes the connections to the required webaddresses and appropriate setup for the networking.
     * MainActivity's screens fetch through it too, with type "news" for the news feed.
     */
    public static void connectWebServices(Context context, String type) {
        // The outer try makes the method return quietly on any error, printing it instead of
        // passing it to the caller.
        try {
            // Each response stays null unless its type fetches it, and the save checks below skip
            // every null one.
            JSONObject jsonAuthentication = null, jsonSeasonDetails = null, jsonRecentMatches = null, jsonPoints = null, jsonStats = null;
            XMLParser xmlp = new XMLParser();
            String json_xml = null;
            // "full" fetches authentication, season details, live scores and stats. Each call has
            // its own try, so one failure does not prevent the others from running.
            if (type.equals("full")) {
                try {
                    jsonAuthentication = WebService.authenticate(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    jsonSeasonDetails = WebService.seasonDetails(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    jsonRecentMatches = WebService.getLiveScores(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    jsonStats = WebService.seasonStats(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equals("recent")) {
                try {
                    jsonRecentMatches = WebService.getLiveScores(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (type.equals("season")) {
                try {
                    jsonSeasonDetails = WebService.seasonDetails(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equals("points")) {
                try {
                    jsonPoints = WebService.getPointsTable(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equals("stats")) {
                try {
                    jsonStats = WebService.seasonStats(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equals("news")) {
                // Unlike the other types, the news fetch has no inner try, so a failure here goes
                // straight to the outer catch.
                json_xml = xmlp.getXmlFromUrl(MainActivity.NEWS_URL);
            } else if (type.equals("authentication")) {
                try {
                    jsonAuthentication = WebService.authenticate(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // String.valueOf(null) returns "null", so this check passes only when a response
            // object was received.
            if (!String.valueOf(jsonAuthentication).equals("null")) {
                // getBoolean throws if "status" is missing; the outer catch then skips every save
                // after this one.
                if (jsonAuthentication.getBoolean("status")) {
                    StoreData.SaveString("Authenticate", String.valueOf(jsonAuthentication), context);
                } else if (!type.equals("authentication")) {
                    // A refused sign-in is tried once more, not again from that retry.
                    connectWebServices(context, "authentication");
                }
            }
            // Data is saved only when "status" is true, so a failed fetch leaves the previously
            // stored value in place.
            if (!String.valueOf(jsonSeasonDetails).equals("null")) {
                if (jsonSeasonDetails.getBoolean("status")) {
                    StoreData.SaveString("SeasonDetails", String.valueOf(jsonSeasonDetails), context);
                }
            }
            // A live-scores response whose status is false triggers a fresh authentication, but
            // the scores are not fetched again in this call.
            if (!String.valueOf(jsonRecentMatches).equals("null")) {
                if (jsonRecentMatches.getBoolean("status")) {
                    StoreData.SaveString("RecentMatches", String.valueOf(jsonRecentMatches), context);
                } else {
                    connectWebServices(context, "authentication");
                }
            }
            // Stats are saved under "Stats" only when their status is true.
            if (!String.valueOf(jsonStats).equals("null")) {
                if (jsonStats.getBoolean("status")) {
                    StoreData.SaveString("Stats", String.valueOf(jsonStats), context);
                }
            }
            // The points table is saved under "Points" only when its status is true.
            if (!String.valueOf(jsonPoints).equals("null")) {
                if (jsonPoints.getBoolean("status")) {
                    StoreData.SaveString("Points", String.valueOf(jsonPoints), context);
                }
            }
            // The news response is raw text rather than JSON, so it is stored as received under
            // "NEWS_XML".
            if (!String.valueOf(json_xml).equals("null")) {
                StoreData.SaveString("NEWS_XML", String.valueOf(json_xml), context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
