/*
 * Turns the stored "RecentMatches" JSON into display items for each match card and returns them
 * grouped by status. Cards are read from last to first. Each field of a card is first written into
 * the shared static strings, which are then formatted into score, batsman, bowler and description
 * texts and passed to a LiveScoreItem. A parse failure inside a card's main block leaves the later
 * fields holding the previous card's values, and the card is still added. After the loop, the list
 * is rebuilt with started matches first, then not-started matches, then completed ones.
 */
package com.lorbeto.pdlapps.cwc2015live.data;

import android.content.Context;
import android.util.Log;

import com.lorbeto.pdlapps.cwc2015live.utils.LiveScoreItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;
import com.lorbeto.pdlapps.cwc2015live.utils.UtilityMethods;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreData {

    /**
     * Replaced on every call, and cleared and refilled in place at the end of getLiveScoreData.
     * The returned reference is this same list.
     */
    public static ArrayList<LiveScoreItem> liveScoreDataList;
    /**
     * Scratch state for the card being parsed. Because these are static and are not reset between
     * cards, any field that a card fails to set keeps the value from the card read before it.
     */
    public static String match_key="", match_time="",match_team_a_key="",match_team_b_key="",match_description="",match_batting_team ="",match_current_innings ="",match_current_batsman_striker_key = "" , match_current_batsman_non_striker_key = "" , match_current_bowler_key = "",match_current_score = "", match_current_batsman_striker_name = "" , match_current_batsman_striker_score = "" , match_current_batsman_striker_balls = "" , match_current_batsman_non_striker_name = "" , match_current_batsman_non_striker_score="" , match_current_batsman_non_striker_balls="",match_current_bowler_name = "", match_current_bowler_overs = "" , match_current_bowler_runs = "" , match_current_bowler_wickets = "" , match_current_bowler_economy = "" , match_current_status = "" , match_current_toss_desc="" , match_current_overs = "";
    public static ArrayList<LiveScoreItem> getLiveScoreData(Context context) {
        liveScoreDataList = new ArrayList<LiveScoreItem>();

        try {
            // Invalid stored text throws straight to the outer catch, so the method returns an
            // empty list.
            JSONObject recentmatchesjson = new JSONObject(StoreData.LoadString("RecentMatches", context));
            Log.v("RecentMatches",String.valueOf(recentmatchesjson));
            Log.v("Array_Length",String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").length()));

            // Walks the cards array from the last index down to 0. The index i becomes the item's
            // id further below.
            for(int i = recentmatchesjson.getJSONObject("data").getJSONArray("cards").length()-1; i>=0; i--)

            {
                // A JSONException anywhere in this block skips only the rest of this block. The
                // toss, description and item building below still run for this card.
                try {
                    match_key =String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).get("key"));
                    Log.v("MatchKey", String.valueOf(match_key));
                    match_time =String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("start_date").get("str"));
                    Log.v("MatchKey:"+match_key+":", String.valueOf(match_time));
                    match_team_a_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("teams").getJSONObject("a").get("key"));
                    match_team_b_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("teams").getJSONObject("b").get("key"));

                    // This is the default description. It is replaced below by a chase, toss or
                    // result text when one applies.
                    match_description = String.valueOf("Match starts on " + UtilityMethods.getFormattedDate(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("start_date").getString("iso"))+" at "+UtilityMethods.getFormattedTime(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("start_date").getString("iso")));

                    // get() returns JSONObject.NULL for a JSON null, and String.valueOf turns that
                    // into the text "null". That is why the checks below compare the keys with
                    // "null".
                    match_batting_team = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").get("batting_team"));
                    match_current_innings = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").get("innings"));
                    match_current_batsman_striker_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").get("striker"));
                    match_current_batsman_non_striker_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").get("nonstriker"));
                    match_current_bowler_key = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").get("bowler"));
                    match_current_score = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").get("runs_str"));
                    match_current_status = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).get("status"));
                    // The overs are read from the innings keyed by batting team plus "_1", so team
                    // "b" reads "b_1". A card without that innings yet, or with a null batting team
                    // ("null_1"), has no overs ("null"), and the fields below are still read.
                    match_current_overs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("innings").has(match_batting_team + "_1") ? recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("innings").getJSONObject(match_batting_team + "_1").get("overs") : null);

                    // A blank innings makes the innings mapping below keep the blank, so nothing
                    // numeric is shown before the start.
                    if(match_current_status.equals("notstarted"))
                    {
                        match_current_innings = " ";
                    }

                    // Player stats are always read from the player's innings "1" entry, whatever
                    // the current innings is.
                    if(!match_current_batsman_striker_key.equals("null")) {
                        match_current_batsman_striker_name = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_batsman_striker_key).get("name"));
                        match_current_batsman_striker_score = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_batsman_striker_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("runs"));
                        match_current_batsman_striker_balls = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_batsman_striker_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("balls"));
                    }
                    else
                    {
                        match_current_batsman_striker_name=" ";
                        match_current_batsman_striker_score = " ";
                        match_current_batsman_striker_balls = " ";
                    }


                    if(!match_current_batsman_non_striker_key.equals("null")) {
                        match_current_batsman_non_striker_name = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_batsman_non_striker_key).get("name"));
                        match_current_batsman_non_striker_score = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_batsman_non_striker_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("runs"));
                        match_current_batsman_non_striker_balls = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_batsman_non_striker_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("batting").get("balls"));
                    }
                    else
                    {
                        match_current_batsman_non_striker_name = " ";
                        match_current_batsman_non_striker_score = " ";
                        match_current_batsman_non_striker_balls = " ";
                    }



                    // The bowler's figures come from the "bowling" object of that same innings "1"
                    // entry, while the batsmen's come from "batting".
                    if(!match_current_bowler_key.equals("null")) {
                        match_current_bowler_name = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_bowler_key).get("name"));
                        match_current_bowler_overs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_bowler_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("bowling").get("overs"));
                        match_current_bowler_runs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_bowler_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("bowling").get("runs"));
                        match_current_bowler_wickets = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_bowler_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("bowling").get("wickets"));
                        match_current_bowler_economy = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("players").getJSONObject(match_current_bowler_key).getJSONObject("match").getJSONObject("innings").getJSONObject("1").getJSONObject("bowling").get("economy"));
                    }
                    else
                    {
                        match_current_bowler_name = " ";
                        match_current_bowler_overs = " ";
                        match_current_bowler_runs = " ";
                        match_current_bowler_wickets = " ";
                        match_current_bowler_economy = " ";
                    }

                    // The feed's innings is turned into the label passed to getInningsString. An
                    // innings "1" with a non-empty "req" object means a chase is on, so it becomes
                    // "2". For example, innings "1" with req {runs, balls} gives "2". If "req" is
                    // absent, getJSONObject throws and the card's remaining block is skipped. The
                    // other two branches leave the value as it was, and any other value also
                    // passes through unchanged.
                    if(match_current_innings.equals("1"))
                    {
                        int check_required_run = recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").getJSONObject("req").length();
                        if(check_required_run>0)
                        {
                            match_current_innings = "2";
                        }
                        else
                        {
                            match_current_innings = "1";
                        }
                    }
                    else if(match_current_innings.equals("superover"))
                    {
                        match_current_innings = "superover";
                    }
                    else if(match_current_innings.equals(" "))
                    {
                        match_current_innings = " ";
                    }

                }
                catch (JSONException je)
                {
                    je.printStackTrace();
                }

                // Toss description, falling back to the match start description
                try{
                    // The toss text is read outside the main block, so a missing "toss" object
                    // falls back to the start description from this card. If the main block failed
                    // before setting that description, the previous card's value is used instead.
                    match_current_toss_desc = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("toss").get("str"));
                }
                catch (JSONException je)
                {
                    je.printStackTrace();
                    match_current_toss_desc = match_description;
                }

                // A parse failure from here on ends the whole loop. A card without a required-target
                // object, such as one not yet started, has no chase.
                if(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").optJSONObject("req") != null && recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").getJSONObject("req").length()>0) {
                    int batting_wickets = recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").getInt("wicket");
                    // Wickets in hand are 10 minus the wickets fallen. For example, wicket 3 gives
                    // "7".
                    String batting_required_wickets = String.valueOf(10 - batting_wickets);
                    String batting_required_runs = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").getJSONObject("req").get("runs"));
                    String batting_required_balls = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").getJSONObject("req").get("balls"));
                    // The run rate is not kept, but get() still throws if the key is absent, which
                    // ends the loop.
                    String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("now").getJSONObject("req").get("runs_rate"));
                    // The team's name is looked up under the key held in match_batting_team, such
                    // as "a" or "b".
                    String batting_team_name = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).getJSONObject("teams").getJSONObject(match_batting_team).get("name"));
                    // For example, a team named "Team A" with runs 45, balls 30 and wicket 3 gives
                    // "Team A require 45 in 30 balls with 7 wickets in hand."
                    match_description = batting_team_name + " require " + batting_required_runs + " in " + batting_required_balls +" balls with "+ batting_required_wickets + " wickets in hand.";
                }
                else{
                    match_description = match_current_toss_desc;
                }
                if(match_current_status.equals("completed"))
                {
                    // A completed match always shows the feed's result description, overriding
                    // both the chase text and the toss text.
                    match_description = String.valueOf(recentmatchesjson.getJSONObject("data").getJSONArray("cards").getJSONObject(i).get("description"));
                }

                // runs_str from the feed is shown with " overs" appended.
                String text_match_score = match_current_score+" overs";
                // Both the striker and the non-striker texts carry the "*" marker, in the form
                // name* runs(balls).
                String strike_player_text = match_current_batsman_striker_name + "* " +match_current_batsman_striker_score + "(" + match_current_batsman_striker_balls + ")";
                String nonstrike_player_text = match_current_batsman_non_striker_name + "* " +match_current_batsman_non_striker_score + "(" + match_current_batsman_non_striker_balls + ")";
                // Bowler figures are joined as name overs - runs - wickets - economy.
                String bowler_text = match_current_bowler_name + " " + match_current_bowler_overs + " - " + match_current_bowler_runs + " - " + match_current_bowler_wickets + " - " + match_current_bowler_economy;

                // This is the length of the bowler's name plus one space, so a name of "Abc" gives
                // 4. It drops to 0 when there is no bowler.
                int playername_length = (match_current_bowler_name + " ").length();

                // A "null" key means the player is absent, so the text becomes a single space
                // instead of "null" fragments.
                if(match_current_bowler_key.equals("null")){
                    bowler_text = " ";
                    playername_length = 0;
                }
                if(match_current_batsman_non_striker_key.equals("null")){
                    nonstrike_player_text = " ";
                }
                if(match_current_batsman_striker_key.equals("null")){
                    strike_player_text = " ";
                }
                if(match_current_score.equals("null")){
                    text_match_score = " ";
                }
                // This runs after the innings lookup above, so the "a" default only affects the
                // value given to isBattingTeam1 for this item.
                if(match_batting_team.equals("null")){
                    match_batting_team = "a";
                }
                if(match_current_status.equals("null")){
                    match_current_status = "";
                }
                if(match_current_toss_desc.equals("null")){
                    match_current_toss_desc = "";
                }
                // When the innings key was missing, String.valueOf turned the null from the
                // ternary into "null", which is cleared here.
                if(match_current_overs.equals("null")){
                    match_current_overs = "";
                }

                LiveScoreItem lv = new LiveScoreItem(
                        text_match_score,
                        match_description,

                        UtilityMethods.getInningsString(match_current_innings),

                        strike_player_text,
                        nonstrike_player_text,
                        bowler_text,

                        UtilityMethods.getFlagGlowDrawable(match_team_a_key),
                        UtilityMethods.getFlagGlowDrawable(match_team_b_key),
                        UtilityMethods.isBattingTeam1(match_batting_team),

                        playername_length,
                        String.valueOf(i),
                        match_current_status);
                // These bowler fields are also set on the item one by one. If there is no bowler,
                // each holds a single space.
                lv.setLiveScoreStrikeBowlerEconomy(match_current_bowler_economy);
                lv.setLiveScoreStrikeBowlerRuns(match_current_bowler_runs);
                lv.setLiveScoreStrikeBowlerOvers(match_current_bowler_overs);
                lv.setLiveScoreStrikeBowlerWickets(match_current_bowler_wickets);
                lv.setLiveScoreStrikeBowlerName(match_current_bowler_name);
                lv.setLiveScoreTossDesc(match_current_toss_desc);
                lv.setLiveScoreCurrentOvers(match_current_overs);
                liveScoreDataList.add(lv);

            }
        } catch (JSONException e) {
            // Cards already added before the failing card are kept, and they are still grouped
            // below.
            e.printStackTrace();
        }
        Log.v("LiveScoreSize",String.valueOf(liveScoreDataList.size()));

        // The items are grouped by status. Any status other than "completed", "notstarted" or
        // "started" matches none of the branches, so that item is dropped from the result.
        ArrayList<LiveScoreItem> completedMatches = new ArrayList<LiveScoreItem>();
        ArrayList<LiveScoreItem> startedMatches = new ArrayList<LiveScoreItem>();
        ArrayList<LiveScoreItem> notstartedMatches = new ArrayList<LiveScoreItem>();
        for(int i = 0; i<liveScoreDataList.size(); i++){
            Log.v("LiveScoreStatus"+i,String.valueOf(liveScoreDataList.get(i).getLiveScoreMatchStatus()));
            if(liveScoreDataList.get(i).getLiveScoreMatchStatus().equals("completed")){
                completedMatches.add(liveScoreDataList.get(i));
            }
            else if(liveScoreDataList.get(i).getLiveScoreMatchStatus().equals("notstarted")){
                notstartedMatches.add(liveScoreDataList.get(i));
            }
            else if(liveScoreDataList.get(i).getLiveScoreMatchStatus().equals("started")){
                startedMatches.add(liveScoreDataList.get(i));
            }
        }


        // The list is rebuilt in place, so fixtureDataList-style callers that hold this reference
        // see the new order.
        liveScoreDataList.clear();
        liveScoreDataList.addAll(startedMatches);
        liveScoreDataList.addAll(notstartedMatches);
        // The loop read cards in reverse, so reversing the completed group puts completed matches
        // back in array order. Started and not-started matches stay in reverse array order.
        Collections.reverse(completedMatches);
        liveScoreDataList.addAll(completedMatches);

        return liveScoreDataList;
    }

}
