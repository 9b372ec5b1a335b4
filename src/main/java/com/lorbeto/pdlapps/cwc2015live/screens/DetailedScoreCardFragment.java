/*
 * Renders a two-tab cricket score card for one match out of a cached JSON feed. The match is the
 * element of data.cards picked by the stored "Clicked_Card" index, and each tab shows one side's
 * innings ("a_1" or "b_1") with its batsmen, the bowlers, extras, total and the players yet to
 * bat. onViewCreated binds the views, draws the card, then starts a background thread that every
 * 20 seconds asks MainActivity to fetch "recent" data and posts a redraw to the UI thread. The
 * stored "clickedteam" preference decides the tab on each periodic redraw, while batting_team, set
 * by populatelabels from the feed's "now" block, decides it only when the view is first drawn. The
 * run_update flag and the thread's interrupt status together end the refresh loop.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomBatsmanAdapter;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomBowlingAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.BattingItem;
import com.lorbeto.pdlapps.cwc2015live.utils.BowlingItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;
import com.lorbeto.pdlapps.cwc2015live.utils.UtilityMethods;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailedScoreCardFragment extends Fragment {
    /* Team and commentary buttons */
    Button btn_detail_team_a, btn_detail_team_b, btn_detail_score_commentary;
    TextView detail_team_bowling, detail_team_batting, extras_text, detail_ov_value, detail_rrr_value,
            total_text, tobat_text, batting_team_match_description, batting_team_name, batting_team_overs,
            batsman_name, batting_team_score,detail_crr_value, batting_team_runrate, batting_team_required_rate,
            detail_team_b;

    /**
     * Static, so it keeps referring to the last button looked up until another instance reassigns
     * it; it is found through the activity's layout, not this fragment's view.
     */
    public static ImageView tv_btn;

    TextView detail_team_b_detail;

    /* Variables for ListViews*/
    ListView batsmen_listview, bowling_listview;
    /**
     * Adapters and their lists are rebuilt on every populate call over freshly parsed data, so no
     * rows are carried from one redraw to the next.
     */
    CustomBatsmanAdapter batsmanAdapter;
    CustomBowlingAdapter bowlingAdapter;
    ArrayList<BattingItem> battingDataList;
    ArrayList<BowlingItem> bowlingDataList;
    LinearLayout batting_header;
    LinearLayout bowler_header ;
    TextView bowling_team_name;

    //Key of the team currently batting ("a" or "b")
    String batting_team ;


    /**
     * Only inflates the layout; every lookup and data binding waits for onViewCreated, where
     * getView() already returns this view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_detailed_score_card, container, false);
        return view;



          }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //required team buttons
        btn_detail_team_a = (Button) getView().findViewById(R.id.btn_detail_team_a);
        btn_detail_team_b = (Button) this.getView().findViewById(R.id.btn_detail_team_b);

        //required score label items
        detail_team_bowling = (TextView) this.getView().findViewById(R.id.detail_team_bowling);
        detail_team_batting = (TextView) this.getView().findViewById(R.id.detail_team_batting);
        extras_text = (TextView) this.getView().findViewById(R.id.extras_text);
        detail_ov_value = (TextView) this.getView().findViewById(R.id.detail_ov_value);
        detail_rrr_value = (TextView) this.getView().findViewById(R.id.detail_rrr_value);
        detail_crr_value = (TextView) this.getView().findViewById(R.id.detail_crr_value);
        detail_team_b_detail = (TextView) this.getView().findViewById(R.id.detail_team_b_detail);
        total_text = (TextView) this.getView().findViewById(R.id.total_text);
        tobat_text = (TextView) this.getView().findViewById(R.id.tobat_text);
        // Both fields are bound to R.id.detail_team_b_detail, so batting_team_match_description
        // and detail_team_b_detail are one view and the chase line set later shows there.
        batting_team_match_description = (TextView) this.getView().findViewById(R.id.detail_team_b_detail);

        //required button that opens the commentary
        btn_detail_score_commentary = (Button) this.getView().findViewById(R.id.btn_detail_score_commentary);

        batsman_name = (TextView) this.getView().findViewById(R.id.batsman_name);


        batting_header = (LinearLayout) getView().findViewById(R.id.batting_header);
        bowler_header = (LinearLayout) getView().findViewById(R.id.bowler_header);

        // Found through getActivity(), so R.id.btn_tv has to be part of the activity's layout
        // rather than this fragment's.
        tv_btn = (ImageView) getActivity().findViewById(R.id.btn_tv);


            // Default tab before the feed is read: team a batting, bowlers from innings b_1.
            // populatelabels below may change batting_team, after which the card is drawn again
            // for the chosen side.
            batting_team = "a";
            // Seeds the stored tab; the branch after populatelabels overwrites it with whichever
            // side it ends up showing.
            StoreData.SaveString("clickedteam","team_a",getActivity().getApplicationContext());

            populateBattingList("a_1");
            populateBowlingList("b_1");

            // Must follow the populate calls, which are what assign bowling_listview and
            // batsmen_listview; before the first call both fields are still unset.
            UtilityMethods.setListViewHeightBasedOnChildren(bowling_listview);
            UtilityMethods.setListViewHeightBasedOnChildren(batsmen_listview);

            tv_btn.setVisibility(View.VISIBLE);

            // Tab A highlights button a in green, dims button b, shows innings a_1 with bowlers
            // from b_1, and stores "team_a" so the periodic redraw keeps this tab.
            btn_detail_team_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Click listeners already run on the UI thread, so runOnUiThread executes this
                    // runnable immediately instead of queueing it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btn_detail_team_a.setBackgroundColor(Color.parseColor("#67a773"));
                            btn_detail_team_b.setBackgroundColor(Color.parseColor("#2b3a42"));
                            populateBattingList("a_1");
                            populateBowlingList("b_1");
                            UtilityMethods.setListViewHeightBasedOnChildren(bowling_listview);
                            UtilityMethods.setListViewHeightBasedOnChildren(batsmen_listview);
                            StoreData.SaveString("clickedteam","team_a",getActivity().getApplicationContext());

                        }
                    });

                }
            });

            // Mirror of tab A: innings b_1 batting, bowlers from a_1, button b highlighted, and
            // "team_b" stored for the periodic redraw.
            btn_detail_team_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btn_detail_team_a.setBackgroundColor(Color.parseColor("#2b3a42"));
                            btn_detail_team_b.setBackgroundColor(Color.parseColor("#67a773"));
                            populateBattingList("b_1");
                            populateBowlingList("a_1");
                            UtilityMethods.setListViewHeightBasedOnChildren(bowling_listview);
                            UtilityMethods.setListViewHeightBasedOnChildren(batsmen_listview);
                            StoreData.SaveString("clickedteam","team_b",getActivity().getApplicationContext());

                        }
                    });

                }
            });

            btn_detail_score_commentary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The commentary screen receives a "Menu" argument of "0" and takes over
                    // R.id.content_frame in place of this fragment.
                    Fragment livescore = new CommentaryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Menu", "0");
                    livescore.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Added to the back stack before the replace, so Back reverses this
                    // transaction and brings the score card back.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_frame, livescore).commit();
                    // The worker reads this flag only at the top of each loop pass, so without an
                    // interrupt it stops after its current 20-second sleep rather than at once.
                    run_update = false;


                }
            });

            // Reads the "now" block and sets batting_team to the key of the side batting now; the
            // branch below then redraws that side and records it in "clickedteam".
            populatelabels();
            // Any key other than "a" falls to team b; for example batting_team "b" highlights
            // button b and shows innings b_1 with bowlers from a_1.
            if(batting_team.equals("a")){
               btn_detail_team_a.setBackgroundColor(Color.parseColor("#67a773"));
               btn_detail_team_b.setBackgroundColor(Color.parseColor("#2b3a42"));
               populateBattingList("a_1");
               populateBowlingList("b_1");
               UtilityMethods.setListViewHeightBasedOnChildren(bowling_listview);
                UtilityMethods.setListViewHeightBasedOnChildren(batsmen_listview);
                StoreData.SaveString("clickedteam","team_a",getActivity().getApplicationContext());
            }
            else{
                btn_detail_team_a.setBackgroundColor(Color.parseColor("#2b3a42"));
                btn_detail_team_b.setBackgroundColor(Color.parseColor("#67a773"));
                populateBattingList("b_1");
                populateBowlingList("a_1");
                UtilityMethods.setListViewHeightBasedOnChildren(bowling_listview);
                UtilityMethods.setListViewHeightBasedOnChildren(batsmen_listview);
                StoreData.SaveString("clickedteam","team_b",getActivity().getApplicationContext());
            }

            // Started last, after the first render, so the worker only refreshes views that are
            // already bound. Back from the commentary, the view is created again and the refresh
            // resumes.
            run_update = true;
            // myThread is replaced each time the view is created, and onDestroyView interrupts
            // whichever thread the field holds at that moment.
            Runnable r = new CountDownRunner(view);
            myThread = new Thread(r);
           myThread .start();

    }

        /**
         * Takes an innings key such as "a_1" and fills the batsmen list from
         * data.cards[Clicked_Card].innings[team].batting_order, a list of player keys. Each key's
         * figures come from players[key].match.innings."1".batting, and the same side's playing XI
         * minus those keys becomes the "To Bat" line.
         */
        public void populateBattingList(String team){
        // Looked up again on every call; callers depend on this to set the field before they
        // measure list heights.
        batsmen_listview = (ListView)getView().findViewById(R.id.batsmen_listview);

        battingDataList = new ArrayList<BattingItem>();

        JSONObject recentmatchesjson2;
        String tobatlist = "To Bat: ";

        try {
            // Each redraw parses the stored feed five times: twice in this method, twice in
            // populateBowlingList and once in populatelabels.
            recentmatchesjson2 = new JSONObject(StoreData.LoadString("RecentMatches", getActivity().getApplicationContext()));

            // Populating the Batsman data into the list
            int card_number = Integer.parseInt(StoreData.LoadString("Clicked_Card", getActivity().getApplicationContext()));
            Log.v("CardNumber", String.valueOf(card_number));
            // The loop bound walks the full path on every pass; a missing card, innings or
            // batting_order throws to the outer catch and leaves battingDataList empty.
            for (int i=0;i<recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(team).getJSONArray("batting_order").length(); i++) {
                try {
                    // batting_order entries are turned into strings with String.valueOf, so
                    // numeric and string keys both work as lookups into players.
                    String player_key = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(team).getJSONArray("batting_order").get(i)) ;

                    // Figures always come from the player's innings "1", whatever innings key was
                    // passed; each value is stringified, so a JSON null shows as the text "null".
                    String batting_player_dots = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("dots"));
                    String batting_player_sixes = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("sixes"));
                    String batting_player_fours = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("fours"));
                    String batting_player_runs = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("runs"));
                    String batting_player_balls = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("balls"));
                    String batting_player_strikerate = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("strike_rate"));
                    String batting_player_name = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).get("name"));
                    // Defaults for a record without a "dismissed" key: not out, with the literal
                    // text "null" as the dismissal string.
                    Boolean batting_player_is_dismissed = false;
                    String batting_player_dismissal = "null";
                    // If "dismissed" exists but "out_str" does not, get throws and the inner catch
                    // drops this player from the list.
                    if(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").has("dismissed")) {
                        batting_player_is_dismissed = recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").getBoolean("dismissed");
                        batting_player_dismissal = String.valueOf(recentmatchesjson2.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("out_str"));
                    }
                    Log.v("Dismissal", String.valueOf(batting_player_is_dismissed));
                    battingDataList.add(new BattingItem(batting_player_name, batting_player_dots, batting_player_fours, batting_player_sixes, batting_player_runs,batting_player_balls, batting_player_strikerate,batting_player_is_dismissed,batting_player_dismissal));


                } catch (JSONException e) {
                    // Only the failing player is skipped; the loop goes on with the next
                    // batting_order entry.
                    e.printStackTrace();
                }


            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Built even after a parse failure, so an unreadable innings shows as an empty list rather
        // than the previous rows.
        batsmanAdapter = new CustomBatsmanAdapter(getActivity(), R.layout.batsman_list_item,battingDataList);
        batsmen_listview.setAdapter(batsmanAdapter);




        try{

            String tobat_team;
            // Maps the innings key to a team key: "a_1" gives "a", any other key such as "b_1"
            // gives "b". The == test matches because the callers pass the string literal "a_1".
            if (team == "a_1")
                tobat_team="a";
            else
                tobat_team="b";
            JSONObject recentmatchesjson1 = new JSONObject(StoreData.LoadString("RecentMatches", getActivity().getApplicationContext()));

            // Players of the playing XI who have not batted yet
           int card_number = Integer.parseInt(StoreData.LoadString("Clicked_Card", getActivity().getApplicationContext()));
            tobatlist = "To Bat: ";
            // Collects the side's playing XI keys from teams[tobat_team].match.playing_xi, keeping
            // their order.
            ArrayList<String> playingxi_list = new ArrayList<String>();
                JSONArray playingxijsonArray = recentmatchesjson1.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject(tobat_team).getJSONObject("match").getJSONArray("playing_xi");
                if (playingxijsonArray != null) {
                    for (int x = 0; x < playingxijsonArray.length(); x++) {
                        playingxi_list.add(playingxijsonArray.get(x).toString());
                    }
                }
            Log.v("PlayingxiJSON", String.valueOf(playingxi_list.size()));
                ArrayList<String> batting_order_list = new ArrayList<String>();
                JSONArray battingorderjsonArray = recentmatchesjson1.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(team).getJSONArray("batting_order");
            Log.v("BattingJSON", String.valueOf(battingorderjsonArray.length()));
            if (battingorderjsonArray != null) {
                    for (int x = 0; x < battingorderjsonArray.length(); x++) {
                        batting_order_list.add(battingorderjsonArray.get(x).toString());
                    }
                }
            Log.v("BattingJSON", String.valueOf(batting_order_list.size()));

                // A player is listed when the key is absent from batting_order. Example: an XI of
                // 11 with 4 keys in batting_order gives 7 names, each followed by " | ", so the
                // text ends with a separator.
                Iterator<String> keyIterator = playingxi_list.iterator();
                while(keyIterator.hasNext()) {
                    String keyTobat = keyIterator.next();
                    Log.v("ToBat_before", keyTobat);
                    if (!batting_order_list.contains(keyTobat)) {
                        // A to-bat key missing from players throws to the outer catch, abandoning
                        // the rest of the list, and tobat_text keeps its previous text because
                        // setText below is skipped.
                        String tobat_player_name = String.valueOf(recentmatchesjson1.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(keyTobat).get("name"));
                        tobatlist += tobat_player_name + " | ";
                        Log.v("ToBat", keyTobat);
                    }


                }
            tobat_text.setText(tobatlist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("LengthListView", String.valueOf(battingDataList.size()));

    }


    /**
     * Takes an innings key and fills the bowler list from that innings' bowling_order, reading
     * each bowler's figures from players[key].match.innings."1".bowling, then writes extras and
     * total from the other innings. Example: populateBowlingList("b_1") lists the bowling_order of
     * b_1 but reads extras and run_str from a_1, the same innings the batting list shows on tab A.
     */
    public void populateBowlingList (String team)
    {


        bowling_listview = (ListView)this.getView().findViewById(R.id.bowler_listview);

        bowlingDataList = new ArrayList<BowlingItem>();

        JSONObject recentmatchesjson3;
        try {
            // Creating the JSON Object from JSON String
            recentmatchesjson3 = new JSONObject(StoreData.LoadString("RecentMatches", getActivity().getApplicationContext()));

            // Populating the Bowler data into the list
            int card_number = Integer.parseInt(StoreData.LoadString("Clicked_Card", getActivity().getApplicationContext()));
            Log.v("CardNumber", String.valueOf(card_number));
            // A missing innings or bowling_order sends control to the outer catch and leaves the
            // list empty; one bad bowler record is skipped on its own.
            for (int i=0;i<recentmatchesjson3.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(team).getJSONArray("bowling_order").length(); i++) {
                try {
                    String player_key = String.valueOf(recentmatchesjson3.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(team).getJSONArray("bowling_order").get(i));
                    String bowling_player_overs = String.valueOf(recentmatchesjson3.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("bowling").get("overs"));
                    String bowling_player_runs = String.valueOf(recentmatchesjson3.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("bowling").get("runs"));
                    String bowling_player_wickets = String.valueOf(recentmatchesjson3.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("bowling").get("wickets"));
                    String bowling_player_economy = String.valueOf(recentmatchesjson3.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("bowling").get("economy"));
                    String bowling_player_name = String.valueOf(recentmatchesjson3.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("players").getJSONObject(player_key).get("name"));

                    Log.v("BowlerName",bowling_player_name);
                    // BowlingItem takes runs before overs, the reverse of the order they are read
                    // above.
                    bowlingDataList.add(new BowlingItem(bowling_player_name, bowling_player_runs, bowling_player_overs, bowling_player_wickets, bowling_player_economy));

                } catch (JSONException e) {
                    Log.v("BowlerName","Exception");
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try{

            String bowl_team;
            // Any key other than "a_1" maps to "a_1", so "b_1" gives "a_1" and "a_1" gives "b_1".
            if (team == "a_1")
                bowl_team="b_1";
            else
                bowl_team="a_1";

            JSONObject recentmatchesjson4 = new JSONObject(StoreData.LoadString("RecentMatches", getActivity().getApplicationContext()));
            int card_number = Integer.parseInt(StoreData.LoadString("Clicked_Card", getActivity().getApplicationContext()));
            // All six fields have to exist; a single missing key sends the whole block to the
            // catch, which blanks both labels.
            String extras = String.valueOf(recentmatchesjson4.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(bowl_team).get("extras"));
            String wides = String.valueOf(recentmatchesjson4.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(bowl_team).get("wide"));
            String noballs = String.valueOf(recentmatchesjson4.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(bowl_team).get("noball"));
            String total= String.valueOf(recentmatchesjson4.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(bowl_team).get("run_str"));
            String bye = String.valueOf(recentmatchesjson4.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(bowl_team).get("bye"));
            String legbye = String.valueOf(recentmatchesjson4.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(bowl_team).get("legbye"));

            // Example: extras 12, wide 7, noball 1, bye 0, legbye 4 gives "Extras: 12 (W:7 N:1 B:0
            // LB:4)".
            extras_text.setText("Extras: " + extras + " (W:" + wides + " N:" + noballs + " B:" + bye + " LB:"+ legbye + ")");
            total_text.setText("Total: " + total + " Overs");
        } catch (JSONException e) {
            // Blank rather than the other side's extras and total
            extras_text.setText("");
            total_text.setText("");
        }

        // Set even when parsing failed, which clears the bowler rows instead of leaving the
        // previous ones.
        bowlingAdapter = new CustomBowlingAdapter(getActivity(), R.layout.bowler_list_item,bowlingDataList);
        bowling_listview.setAdapter(bowlingAdapter);
        Log.v("LengthListView", String.valueOf(bowlingDataList.size()));

    }



    /**
     * Fills the headline labels from data.cards[Clicked_Card]: short names with each side's
     * runs/wickets on the tab buttons, the current batting and bowling side names from the "now"
     * block, the overs and run rate of the batting side's first innings, and the chase line when
     * now.req has entries. It also stores Overs, CRR and BattingTeam and sets batting_team, which
     * onViewCreated uses to pick the first tab.
     */
    public void populatelabels(){

        JSONObject recentmatchesjson;

        try {
            // Creating the JSON Object from JSON String
            recentmatchesjson = new JSONObject(StoreData.LoadString("RecentMatches", getActivity().getApplicationContext()));
            Log.v("CrashJSONResp",String.valueOf(recentmatchesjson));
            String team_name_a = "",team_name_b = "",bowling_team_key = "";
            int card_number = Integer.parseInt(StoreData.LoadString("Clicked_Card", getActivity().getApplicationContext()));
            // Defaults shown on the buttons when the score reads below fail: team a's runs default
            // to an empty string, the other three to a single space.
            String team_a_runs = "",team_a_wickets = " ",team_b_runs = " ",team_b_wickets = " ";

             team_name_a = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject("a").get("short_name"));
                 team_name_b = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject("b").get("short_name"));
                 //Bowling team name
                 bowling_team_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").get("bowling_team"));
                 // now.bowling_team and now.batting_team are used as keys into teams, and
                 // batting_team_key + "_1" names the innings, so "b" leads to "b_1".
                 String bowling_team_name = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject(bowling_team_key).get("name"));
                 //Batting team name
                 String batting_team_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").get("batting_team"));
                 String batting_team_name = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject(batting_team_key).get("name"));
                 //Batting team overs
                 String batting_team_overs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(batting_team_key + "_1").get("overs"));
                 batting_team = batting_team_key;
                // Catches every Exception, and a failure on a_1 also skips the b_1 reads that
                // follow in the same try; the method then goes on with whatever defaults remain.
                try {
                 //Scores of both innings; kept as defaults if missing
                 team_a_runs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject("a_1").get("runs"));
                     team_a_wickets = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject("a_1").get("wickets"));
                     team_b_runs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject("b_1").get("runs"));
                     team_b_wickets = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject("b_1").get("wickets"));
                 }
                catch (Exception e){
                    e.printStackTrace();
                }
                 // A JSON null run rate stringifies to "null" and is not shown; the label then
                 // keeps its earlier text, which is what gets saved as CRR below.
                 String batting_team_runrate = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(batting_team_key + "_1").get("run_rate"));
                    if(!batting_team_runrate.equals("null")) {
                        detail_crr_value.setText(batting_team_runrate);
                    }
                 detail_team_bowling.setText(batting_team_name);
                 detail_team_batting.setText(bowling_team_name);
                 detail_ov_value.setText(batting_team_overs);
                 // Saved from the label text, so the stored Overs and CRR always equal what is
                 // displayed.
                 StoreData.SaveString("Overs",String.valueOf(detail_ov_value.getText().toString()),getActivity().getApplicationContext());
                 StoreData.SaveString("CRR",String.valueOf(detail_crr_value.getText().toString()),getActivity().getApplicationContext());
                 StoreData.SaveString("BattingTeam",String.valueOf(batting_team_name),getActivity().getApplicationContext());


                // Example: short names "XYZ" and "QRS" with a_1 at 250/6 and b_1 at 120/3 give
                // "XYZ(250/6)" and "QRS(120/3)".
                btn_detail_team_a.setText(team_name_a + "(" + team_a_runs + "/" + team_a_wickets + ")");
                btn_detail_team_b.setText(team_name_b + "(" + team_b_runs + "/" + team_b_wickets + ")");

                 //Required runs, balls and run rate, only when a target is set

                 if(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONObject("req").length()>0)
                 {
                     // Wickets in hand are 10 minus now.wicket; for example 3 down gives "7".
                     int batting_wickets = recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getInt("wicket");
                     String batting_required_wickets = String.valueOf(10 - batting_wickets);
                     String batting_required_runs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONObject("req").get("runs"));
                     String batting_required_balls = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONObject("req").get("balls"));
                     String batting_required_run_rate = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONObject("req").get("runs_rate"));

                     detail_rrr_value.setText(batting_required_run_rate);
                     // Example: "Side require 45 in 30 balls with 7 wickets in hand." The required
                     // figures are stringified as given by now.req.
                     batting_team_match_description.setText(batting_team_name + " require " + batting_required_runs + " in " + batting_required_balls + " balls" + " with " + batting_required_wickets + " wickets in hand.");

                 }
                 else{
                         // An empty req object blanks the chase line to a single space instead of
                         // leaving the previous text.
                         batting_team_match_description.setText(" ");
                 }

        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException in this method resets the tab to "a", even after batting_team was
            // already set from the "now" block. A missing "req" or "wicket" field therefore also
            // switches the card back to team a.
            batting_team = "a";
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This view's worker thread stops with it, asleep or not.
        myThread.interrupt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy() ;
        // Clearing the flag stops refresh work already queued.
        run_update = false;
        Log.v("Fragment","onDestroy");
    }

    /**
     * Read by both the worker thread and the posted UI runnable to decide whether to refresh. It is
     * set true when a view is created.
     */
    Boolean run_update = true;
    /**
     * Holds the worker started by the most recent onViewCreated.
     */
    Thread myThread = null;
    Runnable r;

    // Refreshes the score card every 20 seconds while updates are enabled
    class CountDownRunner implements Runnable{
        View current_view;
        public CountDownRunner(View view){
            current_view = view;
        }
        @Override
        public void run(){
            // Two exits: an interrupt, from onDestroyView or set again in the catch, ends the
            // while test, and run_update false breaks out. Either way the thread finishes and no
            // new one starts until the next onViewCreated.
            while(!Thread.currentThread().isInterrupted()){
                try {
                    // Any exception from update other than an interrupt is swallowed and skips the
                    // sleep, so the loop calls update again at once.
                    if(run_update) {
                        update(current_view);
                        Log.v("Thread_While_Inside", "true");
                        // The sleep follows update, so the period is 20 seconds plus however long
                        // update takes on this thread.
                        Thread.sleep(20000);
                    } else {
                        // updates were stopped; leave the loop instead of spinning
                        break;
                    }
                }catch (InterruptedException e) {
                    // sleep clears the interrupt status when it throws; setting it again lets the
                    // while test see it and end the loop.
                    Thread.currentThread().interrupt();
                }catch(Exception e){

                }
            }
            Log.v("Thread_While_Outside", "true");
        }
    }
    final Handler handler = new Handler();
    /**
     * Runs on the worker thread: asks MainActivity, through a cast of getActivity(), to connect
     * for "recent" data, then posts the redraw to the UI thread. The redraw reads the stored feed,
     * so it shows whatever StoreData holds under "RecentMatches" when the runnable runs.
     */
    public void update(final View v) {
        Log.v("Thread_Update_Inside", "true");
        if(run_update) {
            ((MainActivity)getActivity()).connectWebServices("recent");
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread, because the flag may be cleared between
                    // posting and running.
                    if(run_update) {
                        // The tab comes from the stored "clickedteam", not from batting_team, so a
                        // side the user picked stays selected across refreshes; any value other
                        // than "team_a" shows team b.
                        if (StoreData.LoadString("clickedteam", getActivity().getApplicationContext()).equals("team_a")) {
                                btn_detail_team_a.setBackgroundColor(Color.parseColor("#67a773"));
                                btn_detail_team_b.setBackgroundColor(Color.parseColor("#2b3a42"));
                                populateBattingList("a_1");
                                populateBowlingList("b_1");
                                UtilityMethods.setListViewHeightBasedOnChildren(bowling_listview);
                                UtilityMethods.setListViewHeightBasedOnChildren(batsmen_listview);
                                StoreData.SaveString("clickedteam","team_a",getActivity().getApplicationContext());
                        } else {
                                btn_detail_team_a.setBackgroundColor(Color.parseColor("#2b3a42"));
                                btn_detail_team_b.setBackgroundColor(Color.parseColor("#67a773"));
                                populateBattingList("b_1");
                                populateBowlingList("a_1");
                                UtilityMethods.setListViewHeightBasedOnChildren(bowling_listview);
                                UtilityMethods.setListViewHeightBasedOnChildren(batsmen_listview);
                                StoreData.SaveString("clickedteam","team_b",getActivity().getApplicationContext());
                        }
                        // Runs after the lists are redrawn, so the batting_team it sets only picks
                        // the tab the next time onViewCreated runs.
                        populatelabels();
                    }
                }
            });
        }
    }


}
