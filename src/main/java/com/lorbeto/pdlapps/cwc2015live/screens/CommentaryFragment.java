/*
 * Shows ball-by-ball commentary and a match summary for one match card, both read from the JSON
 * stored under "RecentMatches" at the index stored under "Clicked_Card". After the view is
 * created, populateCommentryList parses the recent overs into CommentaryItem objects, sorts them
 * newest first, splits them into tab lists and shows the full list. populatelabels then fills the
 * header text views from the same card. The four tab labels swap the list view's adapter between
 * the prebuilt lists and recolor themselves, and the full-card button replaces this screen with
 * the detailed scorecard.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomCommentryAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.CommentaryItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryFragment extends Fragment {
    ListView commentaryListView;
    /**
     * Every parsed ball, in JSON order until sortArrayList puts it newest first; seperatingList
     * reads it to build the four tab lists.
     */
    ArrayList<CommentaryItem> commentDataList;
    /**
     * Tab lists rebuilt on each populateCommentryList call and read by the tab click handlers, so
     * they must exist before any tab can be clicked.
     */
    ArrayList<CommentaryItem> allList;
    ArrayList<CommentaryItem> fourList;
    ArrayList<CommentaryItem> sixList;
    ArrayList<CommentaryItem> wicketList;
    /**
     * Replaced by a new adapter on every tab click rather than updated in place.
     */
    CustomCommentryAdapter commentaryAdapter;
    TextView batting_team_match_description,detail_team_bowling,detail_team_batting,detail_ov_value,detail_rrr_value,detail_crr_value,detail_team_b,detail_team_b_detail,total_text,tobat_text;
    Button btn_detail_score_full_card;
    TextView all_comments,sixes_comments,fours_comments,wickets_comments;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_commentry, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view just inflated by onCreateView, so these lookups are valid
        // from this callback onward.
        btn_detail_score_full_card = (Button) getView().findViewById(R.id.btn_detail_score_full_card);
        detail_team_bowling = (TextView) getView().findViewById(R.id.detail_team_bowling);
        detail_team_batting = (TextView) getView().findViewById(R.id.detail_team_batting);
        detail_ov_value = (TextView) getView().findViewById(R.id.detail_ov_value);
        detail_rrr_value = (TextView) getView().findViewById(R.id.detail_rrr_value);
        detail_crr_value = (TextView) getView().findViewById(R.id.detail_crr_value);
        detail_team_b_detail = (TextView) getView().findViewById(R.id.detail_team_b_detail);
        total_text = (TextView) getView().findViewById(R.id.total_text);
        tobat_text = (TextView) getView().findViewById(R.id.tobat_text);
        batting_team_match_description = (TextView) getView().findViewById(R.id.detail_team_b_detail);
        commentaryListView = (ListView) getView().findViewById(R.id.commentary_listview);
        all_comments = (TextView) getView().findViewById(R.id.label_all);
        sixes_comments = (TextView) getView().findViewById(R.id.label_sixes);
        fours_comments = (TextView) getView().findViewById(R.id.label_fours);
        wickets_comments = (TextView) getView().findViewById(R.id.label_wickets);
        final Button btn_detail_score_commentary = (Button) getView().findViewById(R.id.btn_detail_score_commentary);
        // Only the commentary button gets this color here; the full-card button keeps whatever the
        // layout gives it.
        btn_detail_score_commentary.setBackgroundColor(Color.parseColor("#67a773"));
        // Order matters: this call builds allList and the other tab lists that the click handlers
        // below read, and it sets the All adapter as the initial content.
        populateCommentryList();
        // Parses the stored JSON on its own, so a failure there leaves the header views as they
        // were but does not affect the list.
        populatelabels();
        btn_detail_score_full_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment detailscore = new DetailedScoreCardFragment();
                Bundle args = new Bundle();
                // The argument is stored as a string, not an int, so the receiver must read it
                // with getString.
                args.putString("Menu", "0");
                detailscore.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack,
                // so switching between commentary and scorecard does not pile up entries.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Added after the clear, so this replace is the only entry and Back undoes it.
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_frame, detailscore).commit();
            }
        });

        all_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The All tab shows allList: every ball of the sorted commentDataList, or its
                // placeholder. Each tab click builds a fresh adapter over an existing list rather
                // than re-reading the JSON.
                commentaryAdapter = new CustomCommentryAdapter(getActivity(), R.layout.commentay_list_item, allList);
                commentaryListView.setAdapter(commentaryAdapter);
                all_comments.setTextColor(Color.parseColor("#000000"));
                sixes_comments.setTextColor(Color.parseColor("#FFFFFF"));
                fours_comments.setTextColor(Color.parseColor("#FFFFFF"));
                wickets_comments.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        sixes_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sixes tab: swaps in sixList, already filtered by seperatingList, then turns the
                // selected label black and the rest white.
                commentaryAdapter = new CustomCommentryAdapter(getActivity(), R.layout.commentay_list_item, sixList);
                commentaryListView.setAdapter(commentaryAdapter);
                all_comments.setTextColor(Color.parseColor("#FFFFFF"));
                sixes_comments.setTextColor(Color.parseColor("#000000"));
                fours_comments.setTextColor(Color.parseColor("#FFFFFF"));
                wickets_comments.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });


        fours_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fours tab: same pattern over fourList, with only this label black.
                commentaryAdapter = new CustomCommentryAdapter(getActivity(), R.layout.commentay_list_item, fourList);
                commentaryListView.setAdapter(commentaryAdapter);
                all_comments.setTextColor(Color.parseColor("#FFFFFF"));
                sixes_comments.setTextColor(Color.parseColor("#FFFFFF"));
                fours_comments.setTextColor(Color.parseColor("#000000"));
                wickets_comments.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        wickets_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Wickets tab: same pattern over wicketList, with only this label black.
                commentaryAdapter = new CustomCommentryAdapter(getActivity(), R.layout.commentay_list_item, wicketList);
                commentaryListView.setAdapter(commentaryAdapter);

                all_comments.setTextColor(Color.parseColor("#FFFFFF"));
                sixes_comments.setTextColor(Color.parseColor("#FFFFFF"));
                fours_comments.setTextColor(Color.parseColor("#FFFFFF"));
                wickets_comments.setTextColor(Color.parseColor("#000000"));
            }
        });

    }

    public void populateCommentryList() {
        // Looked up again so the method works when called by itself, as long as the fragment's
        // view exists.
        commentaryListView = (ListView) getView().findViewById(R.id.commentary_listview);
        // Starts empty, so if the stored JSON or the card path fails to parse, the outer catch
        // leaves an empty list and seperatingList puts the "not available for this Match" message
        // in every tab.
        commentDataList = new ArrayList<>();
        try {
            JSONObject recentmatchesjson = new JSONObject(StoreData.LoadString("RecentMatches", getActivity().getApplicationContext()));
            // The card index is stored as a string; a non-numeric value throws
            // NumberFormatException, which neither JSONException handler catches.
            int card_number = Integer.parseInt(StoreData.LoadString("Clicked_Card", getActivity().getApplicationContext()));
            Log.v("CardNumber", String.valueOf(card_number));
            commentDataList = new ArrayList<>();
            // recent_overs is an array of overs; element 1 of each over is the array of ball keys
            // used below to look up entries in the card's balls object.
            JSONArray recent_overs_array = recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONArray("recent_overs");
            for (int i = 0; i < recent_overs_array.length(); i++) {

                Log.v("i_key", String.valueOf(i));
                Log.v("i_length", String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONArray("recent_overs").getJSONArray(i).length()));
                // Walks the ball keys of over i; the full path from the root is resolved again on
                // every access rather than cached.
                for (int k = 0; k < recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONArray("recent_overs").getJSONArray(i).getJSONArray(1).length(); k++) {
                    // Per-ball try: a ball whose key is missing from balls, or that lacks comment,
                    // over, ball, runs, batsman or bowler, is skipped, and the remaining balls are
                    // still added.
                    try {
                        String ball_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONArray("recent_overs").getJSONArray(i).getJSONArray(1).get(k));
                        Log.v("Ball_key", ball_key);
                        Log.v("k_length", String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONArray("recent_overs").getJSONArray(i).getJSONArray(1).length()));
                        String ball_comment = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).get("comment"));

                        // Strips only the bold tags; any other markup in the comment text is left
                        // as is.
                        ball_comment = ball_comment.replace("</b>", "");
                        ball_comment = ball_comment.replace("<b>", "");

                        // over and ball are later joined as over + "." + ball, so over 12 and ball
                        // 3 give "12.3", which sortArrayList parses as a float.
                        String ball_over = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getInt("over"));
                        String ball_ball = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getInt("ball"));
                        String ball_runs_string = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getInt("runs"));
                        Boolean hasFours = false;
                        Boolean hasSixes = false;
                        Boolean hasWicket = false;


                        // A flag is set only when the key exists and equals 1; an absent key or
                        // any other value leaves it false, and each flag is checked independently
                        // of the others.
                        if (recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getJSONObject("batsman").has("four") && recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getJSONObject("batsman").getInt("four") == 1) {
                            hasFours = true;
                        }
                        if (recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getJSONObject("batsman").has("six") && recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getJSONObject("batsman").getInt("six") == 1) {
                            hasSixes = true;
                        }
                        if (recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getJSONObject("bowler").has("wicket") && recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("balls").getJSONObject(ball_key).getJSONObject("bowler").getInt("wicket") == 1) {
                            hasWicket = true;
                        }
                        Log.v("ball_entry", ball_comment + "  " + ball_runs_string + "  " + ball_over + "." + ball_ball);
                        // runs stays a string, and the three flags decide which filtered tab lists
                        // the item joins in seperatingList.
                        commentDataList.add(new CommentaryItem(ball_comment, ball_runs_string, ball_over + "." + ball_ball, hasFours, hasSixes, hasWicket));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Sorting first means the filtered lists built next keep the same newest-first order,
        // since seperatingList copies items in list order.
        sortArrayList(commentDataList);
        seperatingList();
        // The All list is shown by default; the label colors are left as the layout sets them
        // until a tab is clicked.
        commentaryAdapter = new CustomCommentryAdapter(getActivity(), R.layout.commentay_list_item, allList);
        commentaryListView.setAdapter(commentaryAdapter);
    }

    /**
     * Runs before seperatingList adds placeholders, whose null over value would fail
     * Float.parseFloat.
     */
    public void sortArrayList(ArrayList<CommentaryItem> inputList) {
        Collections.sort(inputList, new Comparator<CommentaryItem>() {
            @Override
            public int compare(CommentaryItem arg0, CommentaryItem arg1) {

                Float arg0Over = Float.parseFloat(arg0.getCommentaryOver());
                Float arg1Over = Float.parseFloat(arg1.getCommentaryOver());
                // Comparing arg1 with arg0 sorts descending, so "12.3" comes before "9.6";
                // Collections.sort is stable, so equal over values keep their JSON order.
                return arg1Over.compareTo(arg0Over);
            }
        });
    }


    public void populatelabels() {


        try {
            // Reads the same stored JSON and card index as populateCommentryList; every string
            // below is read before any view is set, so a missing field in those reads leaves all
            // header views unchanged.
            JSONObject recentmatchesjson = new JSONObject(StoreData.LoadString("RecentMatches", getActivity().getApplicationContext()));
            int card_number = Integer.parseInt(StoreData.LoadString("Clicked_Card", getActivity().getApplicationContext()));
            //Get A team name
            String team_name_a = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject("a").get("name"));
            //Get B team name
            String team_name_b = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject("b").get("name"));
            //Get bowling team key
            String bowling_team_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").get("bowling_team"));
            //Get bowling team name
            String bowling_team_name = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject(bowling_team_key).get("name"));
            //Get batting team key
            String batting_team_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").get("batting_team"));
            //Get batting team name
            String batting_team_name = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("teams").getJSONObject(batting_team_key).get("name"));
            //Get overs of the batting team's innings
            String bowling_team_overs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(batting_team_key + "_1").get("overs"));
            //Get a team runs
            String team_a_runs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject("a_1").get("runs"));
            //Get a team wickets
            String team_a_wickets = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject("a_1").get("wickets"));
            //Get b team runs
            String team_b_runs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject("b_1").get("runs"));
            //Get b team wickets
            String team_b_wickets = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject("b_1").get("wickets"));
            //Get batting team run rate
            String batting_team_runrate = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("innings").getJSONObject(batting_team_key + "_1").get("run_rate"));

            // String.valueOf on a JSON null gives the text "null", so the current run rate is
            // shown only when the innings has a real value; otherwise the view keeps its previous
            // text.
            if (!(batting_team_runrate.equals(null) || batting_team_runrate.equals("null"))) {
                detail_crr_value.setText(batting_team_runrate);
            }

            // The overs shown come from the innings keyed by the batting team plus "_1", so
            // batting key "b" reads innings "b_1".
            detail_team_bowling.setText(bowling_team_name);
            detail_team_batting.setText(batting_team_name);
            detail_ov_value.setText(bowling_team_overs);
            // Team a and b scores are only logged here, not shown.
            Log.v("Crash1", team_name_a + "(" + team_a_runs + "/" + team_a_wickets + ")");
            Log.v("Crash2", team_name_b + "(" + team_b_runs + "/" + team_b_wickets + ")");

            // A pending target means the batting side is chasing
            if (recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONObject("req").length() > 0) {
                // Wickets in hand are 10 minus now.wicket, so 3 wickets down gives "7".
                int batting_wickets = recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getInt("wicket");
                String batting_required_wickets = String.valueOf(10 - batting_wickets);
                String batting_required_runs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONObject("req").get("runs"));
                String batting_required_balls = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONObject("req").get("balls"));
                String batting_required_run_rate = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(card_number).getJSONObject("now").getJSONObject("req").get("runs_rate"));
                detail_rrr_value.setText(batting_required_run_rate);
                // With req runs 45, balls 30 and 3 wickets down, this reads "<batting team>
                // require 45 in 30 balls with 7 wickets in hand."
                batting_team_match_description.setText(batting_team_name + " require " + batting_required_runs + " in " + batting_required_balls + " balls" + " with " + batting_required_wickets + " wickets in hand.");
            } else {
                // A single space blanks the line when req is empty; if now has no req object at
                // all, getJSONObject throws and the catch skips both branches.
                batting_team_match_description.setText(" ");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void commentarychoice(int clickedButton) {

    }
        /**
         * Splits the sorted list into the all, four, six and wicket lists. One ball can land in more
         * than one list. Every list ends with at least one item, so no tab shows an empty list.
         */
        public void seperatingList(){
            // Fresh lists on each call, so running populateCommentryList again never duplicates
            // items.
            allList = new ArrayList<CommentaryItem>();
            fourList = new ArrayList<CommentaryItem>();
            sixList = new ArrayList<CommentaryItem>();
            wicketList = new ArrayList<CommentaryItem>();

            for(int x=0;x<commentDataList.size();x++)
            {
                // Every ball goes into allList and also into each filtered list whose flag is set;
                // the lists share the same CommentaryItem objects.
                allList.add(commentDataList.get(x));
                if(commentDataList.get(x).getIsFour()){
                    fourList.add(commentDataList.get(x));
                }
                if(commentDataList.get(x).getIsSix()){
                    sixList.add(commentDataList.get(x));
                }
                if(commentDataList.get(x).getIsWicket()){
                    wicketList.add(commentDataList.get(x));
                }
            }

            // An empty commentDataList, whether from no recent balls or a failed parse, gives the
            // match-level message in each tab.
            if (allList.size() == 0 && commentDataList.size() == 0) {
                allList.add(new CommentaryItem("Commentary Data is not available for this Match.", null, null, false, false, false));
            } else if (allList.size() == 0) {
                allList.add(new CommentaryItem("Commentary Data is not available for this Item.", null, null, false, false, false));
            }

            if (fourList.size() == 0 && commentDataList.size() == 0) {
                fourList.add(new CommentaryItem("Commentary Data is not available for this Match.", null, null, false, false, false));
            } else if (fourList.size() == 0) {
                // When balls exist but none is a four, this message fills the tab instead;
                // placeholders carry null runs and over values.
                fourList.add(new CommentaryItem("No Fours in the Last 3 Overs.", null, null, false, false, false));
            }
            if (sixList.size() == 0 && commentDataList.size() == 0) {
                sixList.add(new CommentaryItem("Commentary Data is not available for this Match.", null, null, false, false, false));
            } else if (sixList.size() == 0) {
                sixList.add(new CommentaryItem("No Sixes in the Last 3 Overs.", null, null, false, false, false));
            }
            if (wicketList.size() == 0 && commentDataList.size() == 0) {
                wicketList.add(new CommentaryItem("Commentary Data is not available for this Match.", null, null, false, false, false));
            } else if (wicketList.size() == 0) {

                wicketList.add(new CommentaryItem("No Wickets in the Last 3 Overs.", null, null, false, false, false));

            }
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Beyond the superclass call this only logs; the lists and views are not cleared here.
        Log.v("Fragment", "onDestroy");
    }
}
