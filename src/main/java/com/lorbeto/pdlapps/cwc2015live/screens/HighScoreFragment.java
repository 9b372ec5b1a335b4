/*
 * Shows a ranked list of highest individual batting scores in one of two modes, switched by a pair
 * of buttons: a fixed five-row table, or rows read from JSON cached under the "Stats" key. The
 * mode shown first comes from the stored "StatsScreen" string. A request for the current mode
 * before a fixed cutoff time is refused with a dialog, and the fixed table is shown instead. Both
 * modes reassign the same item list and adapter fields and bind them to the same ListView,
 * changing only the row layout and which heading row is visible.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.HighScoreAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.CurrentDialogClass;
import com.lorbeto.pdlapps.cwc2015live.utils.HighScoreItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list and adapter fields are replaced on every mode switch rather than updated in place, so
 * the rows on screen always come from the last branch that ran.
 */
public class HighScoreFragment extends Fragment{

    ListView list;
    HighScoreAdapter highScoreAdapter;
    ArrayList<HighScoreItem> highScoreItems;
    /**
     * The selected button gets background #8a926d and the other gets #2b3a42; every branch below
     * sets both colours, so the two buttons never look selected at the same time.
     */
    Button bt_prev,bt_current;
    /**
     * One heading row per mode; after any branch runs, exactly one of these is VISIBLE and the
     * other is GONE.
     */
    LinearLayout current_ll,prevt_ll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_high_score, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

         // The lookups happen here rather than in onCreateView because getView() only returns the
         // inflated root once onCreateView has returned.
         current_ll=(LinearLayout)getView().findViewById(R.id.stats_highest_individual_score_heading_current);
         prevt_ll=(LinearLayout)getView().findViewById(R.id.stats_highest_individual_score_heading);
        bt_prev=(Button)getView().findViewById(R.id.bt_prev);
        bt_current=(Button)getView().findViewById(R.id.bt_current);

        // Only the exact stored value "prev" opens the fixed table directly; any other value takes
        // the current-mode path, which can still fall back to the fixed table before the cutoff.
        if( StoreData.LoadString("StatsScreen", getActivity().getApplicationContext()).equals("prev")){

            highScoreItems = new ArrayList<>();

            // Each row is seven display strings passed straight to the adapter; the trailing " *"
            // on a score is part of the shown text, not a flag.
            highScoreItems.add(new HighScoreItem("Gary Kirsten","188 *","UAE","159","118.23","13","4"));
            highScoreItems.add(new HighScoreItem("Sourav Ganguly","183","SL","158","115.82","17","7"));
            highScoreItems.add(new HighScoreItem("Vivian Richards","181","SL","125","144.80","16","7"));
            highScoreItems.add(new HighScoreItem("Kapil Dev","175 *","ZIM","138","126.81","16","6"));
            highScoreItems.add(new HighScoreItem("Virender Sehwag","175","BAN","140","125.00","14","5"));

            // Both modes share this list view id, so setting a new adapter replaces whatever rows
            // the other mode showed.
            list = (ListView) getView().findViewById(R.id.best_bowling_list);
            highScoreAdapter = new HighScoreAdapter(getActivity(), R.layout.highest_indie_scores_list_item, highScoreItems);
            list.setAdapter(highScoreAdapter);

            bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
            prevt_ll.setVisibility(View.VISIBLE);
            current_ll.setVisibility(View.GONE);
        }

         else {
            bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
            // Integer division turns milliseconds into whole seconds so the value can be compared
            // with the seconds constant below. For example, 1423884599999 ms becomes 1423884599,
            // which is below the cutoff, so the dialog path is taken.
            long current_time = System.currentTimeMillis() / 1000L;

            // Start of the first match (Unix seconds); before it there are no current stats
            long match_time = 1423884600L;

           // Before the cutoff, the current mode is refused: the dialog opens and the screen falls
           // back to the fixed table, with the colours reset so the previous-mode button looks
           // selected again.
           if(current_time<match_time){
                final CurrentDialogClass cdd=new CurrentDialogClass(getActivity());
                cdd.show();
               // The dialog exposes its ok button as a field; here it is relabelled and set to
               // dismiss the dialog. cdd is final so that the anonymous listener can capture it.
               Button b1=cdd.ok;
               b1.setText("Ok,Thanks");
               b1.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       cdd.dismiss();
                   }
               });

                prevt_ll.setVisibility(View.VISIBLE);
                current_ll.setVisibility(View.GONE);
                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));

               highScoreItems = new ArrayList<>();

               highScoreItems.add(new HighScoreItem("Gary Kirsten","188 *","UAE","159","118.23","13","4"));
               highScoreItems.add(new HighScoreItem("Sourav Ganguly","183","SL","158","115.82","17","7"));
               highScoreItems.add(new HighScoreItem("Vivian Richards","181","SL","125","144.80","16","7"));
               highScoreItems.add(new HighScoreItem("Kapil Dev","175 *","ZIM","138","126.81","16","6"));
               highScoreItems.add(new HighScoreItem("Virender Sehwag","175","BAN","140","125.00","14","5"));

               list = (ListView) getView().findViewById(R.id.best_bowling_list);
               highScoreAdapter = new HighScoreAdapter(getActivity(), R.layout.highest_indie_scores_list_item, highScoreItems);
               list.setAdapter(highScoreAdapter);
            }
            else{
                // From the cutoff onward, the parsed rows and the current-mode heading are shown.
                prevt_ll.setVisibility(View.GONE);
                current_ll.setVisibility(View.VISIBLE);

                populateRecentScore();

            }






        }

        // The listeners are attached after the first-display branch, so either button can switch
        // modes at any time, whichever mode the screen opened in.
        bt_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prevt_ll.setVisibility(View.VISIBLE);
                current_ll.setVisibility(View.GONE);
                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));

                // A new list is built on every tap, so repeated taps never pile up duplicate rows.
                highScoreItems = new ArrayList<>();

                highScoreItems.add(new HighScoreItem("Gary Kirsten","188 *","UAE","159","118.23","13","4"));
                highScoreItems.add(new HighScoreItem("Sourav Ganguly","183","SL","158","115.82","17","7"));
                highScoreItems.add(new HighScoreItem("Vivian Richards","181","SL","125","144.80","16","7"));
                highScoreItems.add(new HighScoreItem("Kapil Dev","175 *","ZIM","138","126.81","16","6"));
                highScoreItems.add(new HighScoreItem("Virender Sehwag","175","BAN","140","125.00","14","5"));

                list = (ListView) getView().findViewById(R.id.best_bowling_list);
                highScoreAdapter = new HighScoreAdapter(getActivity(), R.layout.highest_indie_scores_list_item, highScoreItems);
                list.setAdapter(highScoreAdapter);


            }
        });

        // The time check runs again on every tap, so a screen left open across the cutoff starts
        // showing current data without being recreated.
        bt_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
                long current_time = System.currentTimeMillis() / 1000L;

                long match_time = 1423884600L;

                if(current_time<match_time){
                    final CurrentDialogClass cdd=new CurrentDialogClass(getActivity());
                    cdd.show();
                    Button b1=cdd.ok;
                    b1.setText("Ok,Thanks");
                    b1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cdd.dismiss();
                        }
                    });

                    prevt_ll.setVisibility(View.VISIBLE);
                    current_ll.setVisibility(View.GONE);
                    bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                    bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));

                    highScoreItems = new ArrayList<>();

                    highScoreItems.add(new HighScoreItem("Gary Kirsten","188 *","UAE","159","118.23","13","4"));
                    highScoreItems.add(new HighScoreItem("Sourav Ganguly","183","SL","158","115.82","17","7"));
                    highScoreItems.add(new HighScoreItem("Vivian Richards","181","SL","125","144.80","16","7"));
                    highScoreItems.add(new HighScoreItem("Kapil Dev","175 *","ZIM","138","126.81","16","6"));
                    highScoreItems.add(new HighScoreItem("Virender Sehwag","175","BAN","140","125.00","14","5"));

                    list = (ListView) getView().findViewById(R.id.best_bowling_list);
                    highScoreAdapter = new HighScoreAdapter(getActivity(), R.layout.highest_indie_scores_list_item, highScoreItems);
                    list.setAdapter(highScoreAdapter);
                }
                else{
                    prevt_ll.setVisibility(View.GONE);
                    current_ll.setVisibility(View.VISIBLE);

                    populateRecentScore();

                }
            }
        });


    }


    /**
     * Builds rows from the JSON cached under "Stats". For each entry of data.stats.batting.best,
     * it takes full_name, and takes sixes, fours, runs and balls from that entry's own
     * stats.batting.best object. The opponent and strike-rate slots hold the literal strings "OPP"
     * and "SR". A missing key or malformed text throws JSONException, which is only printed: rows
     * added before the failure are kept and still bound, so a failure on the first entry leaves an
     * empty list.
     */
    public void populateRecentScore(){
        highScoreItems = new ArrayList<>();

        JSONObject livejson=null;
        try {
            livejson = new JSONObject(StoreData.LoadString("Stats", getActivity().getApplicationContext()));
            Log.v("StatsResp", String.valueOf(livejson));
            // The loop condition reads the array length by walking the full path from livejson on
            // every pass, and each field read below walks it again.
            for (int i = 0; i < livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("best").length(); i++) {
                // String.valueOf keeps whatever JSON type the field holds as text; a numeric 6
                // becomes "6".
                String player_sixes=String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("best").getJSONObject(i).getJSONObject("stats").getJSONObject("batting").getJSONObject("best").get("sixes"));
                String player_fours=String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("best").getJSONObject(i).getJSONObject("stats").getJSONObject("batting").getJSONObject("best").get("fours"));
                String player_runs=String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("best").getJSONObject(i).getJSONObject("stats").getJSONObject("batting").getJSONObject("best").get("runs"));
                String player_balls=String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("best").getJSONObject(i).getJSONObject("stats").getJSONObject("batting").getJSONObject("best").get("balls"));
                String player_name=String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("best").getJSONObject(i).get("full_name"));
                // Here runs and balls fill the third and fourth constructor slots, while the fixed
                // rows put the score second; the "_current" row layout bound below is the one used
                // with this order.
                highScoreItems.add(new HighScoreItem(player_name,"OPP",player_runs,player_balls,"SR",player_fours,player_sixes));
                }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even after a parse failure, so the list always gets a new adapter, possibly
        // empty, and the rows of the other mode are cleared. getView() must be non-null here, so
        // this is only valid while the view exists.
        list = (ListView) getView().findViewById(R.id.best_bowling_list);
        highScoreAdapter = new HighScoreAdapter(getActivity(), R.layout.highest_indie_scores_list_item_current, highScoreItems);
        list.setAdapter(highScoreAdapter);
    }
}
