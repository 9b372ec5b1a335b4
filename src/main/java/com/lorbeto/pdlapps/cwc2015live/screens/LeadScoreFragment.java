/*
 * Shows a leading run scorers list in one of two modes, switched by two buttons: a fixed five-row
 * table, or rows read from JSON cached under the "Stats" key. The stored "StatsScreen" value picks
 * the first mode. A request for the current mode before a fixed cutoff time shows a dialog and
 * keeps the fixed table. Both modes rebuild the same item list and adapter fields and bind them to
 * one ListView, changing only the row layout and the visible heading row.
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
import com.lorbeto.pdlapps.cwc2015live.adapters.LeadRunScoreAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.CurrentDialogClass;
import com.lorbeto.pdlapps.cwc2015live.utils.LeadRunScoreItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each mode switch swaps in a newly built list and adapter; nothing is updated in place.
 */
public class LeadScoreFragment extends Fragment {

    ListView list;
    LeadRunScoreAdapter leadRunScoreAdapter;
    ArrayList<LeadRunScoreItem> leadRunScoreItems;
    /**
     * The selected button always gets #8a926d and the other #2b3a42; each branch sets both, so the
     * highlight never lands on both buttons.
     */
    Button bt_prev,bt_current;
    /**
     * After any branch, exactly one of these headings is VISIBLE and the other is GONE.
     */
    LinearLayout heading_prev,heading_current;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned root to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_lead_runs, container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up here because getView() only returns the inflated root after onCreateView has
        // returned.
        bt_prev=(Button)getView().findViewById(R.id.bt_prev);
        bt_current=(Button)getView().findViewById(R.id.bt_current);
        heading_prev=(LinearLayout)getView().findViewById(R.id.stats_leading_run_score_heading);
        heading_current=(LinearLayout)getView().findViewById(R.id.stats_leading_run_score_heading_current);


        // Only the exact value "prev" shows the fixed table directly; anything else goes through
        // the current-mode path and its cutoff check.
        if( StoreData.LoadString("StatsScreen", getActivity().getApplicationContext()).equals("prev")){
            bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
            heading_prev.setVisibility(View.VISIBLE);
            heading_current.setVisibility(View.GONE);

            leadRunScoreItems = new ArrayList<>();
            // Seven display strings per row, given to the adapter in the order its constructor
            // takes them.
            leadRunScoreItems.add(new LeadRunScoreItem("Sachin Tendulkar","2278","45","56.95","88.98","241","27"));
            leadRunScoreItems.add(new LeadRunScoreItem("Ricky Ponting","1743","46","45.86","79.95","145","31"));
            leadRunScoreItems.add(new LeadRunScoreItem("Brian Lara","1225","34","42.24","86.26","124","17"));
            leadRunScoreItems.add(new LeadRunScoreItem("Sanath Jayasuriya","1165","38","34.26","90.66","120","27"));
            leadRunScoreItems.add(new LeadRunScoreItem("Jacques Kallis","1148","36","74.40","74.40","86","13"));

            // The same list view serves both modes; setting an adapter drops the rows of the
            // previous one.
            list = (ListView) getView().findViewById(R.id.lead_runs_list);
            leadRunScoreAdapter = new LeadRunScoreAdapter(getActivity(), R.layout.lead_run_scores_list_item, leadRunScoreItems);
            list.setAdapter(leadRunScoreAdapter);
        }

        else{
            bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
            bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
            // Milliseconds become whole seconds by truncating division so they match the seconds
            // constant below. For example, 1423884600500 ms becomes 1423884600, which is not below
            // the cutoff, so current data is shown.
            long current_time = System.currentTimeMillis() / 1000L;

            // Start of the first match (Unix seconds); before it there are no current stats
            long match_time = 1423884600L;

            // Before the cutoff there is no current data to show, so the dialog opens and the
            // colours and headings are reset to the fixed-table mode, undoing the highlight set
            // just above.
            if(current_time<match_time){

                final CurrentDialogClass cdd=new CurrentDialogClass(getActivity());
                cdd.show();
                // The dialog's public ok button gets a new label and a listener that only
                // dismisses the dialog; cdd is final so the listener can capture it.
                Button b1=cdd.ok;
                b1.setText("Ok,Thanks");
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cdd.dismiss();
                    }
                });
                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                heading_prev.setVisibility(View.VISIBLE);
                heading_current.setVisibility(View.GONE);

                leadRunScoreItems = new ArrayList<>();
                leadRunScoreItems.add(new LeadRunScoreItem("Sachin Tendulkar","2278","45","56.95","88.98","241","27"));
                leadRunScoreItems.add(new LeadRunScoreItem("Ricky Ponting","1743","46","45.86","79.95","145","31"));
                leadRunScoreItems.add(new LeadRunScoreItem("Brian Lara","1225","34","42.24","86.26","124","17"));
                leadRunScoreItems.add(new LeadRunScoreItem("Sanath Jayasuriya","1165","38","34.26","90.66","120","27"));
                leadRunScoreItems.add(new LeadRunScoreItem("Jacques Kallis","1148","36","74.40","74.40","86","13"));

                list = (ListView) getView().findViewById(R.id.lead_runs_list);
                leadRunScoreAdapter = new LeadRunScoreAdapter(getActivity(), R.layout.lead_run_scores_list_item, leadRunScoreItems);
                list.setAdapter(leadRunScoreAdapter);
            }else{
                // At or after the cutoff, the current-mode heading is shown and rows are parsed
                // from the cache.
                heading_prev.setVisibility(View.GONE);
                heading_current.setVisibility(View.VISIBLE);

                populateRuns();


            }


        }
        // Attached after the first-display branch so the buttons can switch modes later, whichever
        // mode the screen opened in.
        bt_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                heading_prev.setVisibility(View.VISIBLE);
                heading_current.setVisibility(View.GONE);

                // A new list on each tap keeps repeated taps from adding duplicate rows.
                leadRunScoreItems = new ArrayList<>();
                leadRunScoreItems.add(new LeadRunScoreItem("Sachin Tendulkar","2278","45","56.95","88.98","241","27"));
                leadRunScoreItems.add(new LeadRunScoreItem("Ricky Ponting","1743","46","45.86","79.95","145","31"));
                leadRunScoreItems.add(new LeadRunScoreItem("Brian Lara","1225","34","42.24","86.26","124","17"));
                leadRunScoreItems.add(new LeadRunScoreItem("Sanath Jayasuriya","1165","38","34.26","90.66","120","27"));
                leadRunScoreItems.add(new LeadRunScoreItem("Jacques Kallis","1148","36","74.40","74.40","86","13"));

                list = (ListView) getView().findViewById(R.id.lead_runs_list);
                leadRunScoreAdapter = new LeadRunScoreAdapter(getActivity(), R.layout.lead_run_scores_list_item, leadRunScoreItems);
                list.setAdapter(leadRunScoreAdapter);
            }

        });
        // The cutoff is checked again on every tap, so the same open screen switches to current
        // data once the time passes.
        bt_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
                bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
                long current_time = System.currentTimeMillis() / 1000L;

                long match_time = 1423884600L;

                // Same fallback as on first display: the dialog, then the fixed table with the
                // previous-mode button highlighted.
                if(current_time<match_time) {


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

                    bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                    bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                    heading_prev.setVisibility(View.VISIBLE);
                    heading_current.setVisibility(View.GONE);

                    leadRunScoreItems = new ArrayList<>();
                    leadRunScoreItems.add(new LeadRunScoreItem("Sachin Tendulkar","2278","45","56.95","88.98","241","27"));
                    leadRunScoreItems.add(new LeadRunScoreItem("Ricky Ponting","1743","46","45.86","79.95","145","31"));
                    leadRunScoreItems.add(new LeadRunScoreItem("Brian Lara","1225","34","42.24","86.26","124","17"));
                    leadRunScoreItems.add(new LeadRunScoreItem("Sanath Jayasuriya","1165","38","34.26","90.66","120","27"));
                    leadRunScoreItems.add(new LeadRunScoreItem("Jacques Kallis","1148","36","74.40","74.40","86","13"));

                    list = (ListView) getView().findViewById(R.id.lead_runs_list);
                    leadRunScoreAdapter = new LeadRunScoreAdapter(getActivity(), R.layout.lead_run_scores_list_item, leadRunScoreItems);
                    list.setAdapter(leadRunScoreAdapter);
                }else{
                    heading_prev.setVisibility(View.GONE);
                    heading_current.setVisibility(View.VISIBLE);

                    populateRuns();

                }
            }
        });
    }
    /**
     * Reads data.stats.batting.most_runs from the JSON cached under "Stats" and makes one row per
     * entry, with full_name and the entry's stats.batting.runs value. The other slots are filled
     * with "OPP" or a single space. A JSONException from a missing key or bad text is only
     * printed; rows built before it stay in the list, which is still bound, so an early failure
     * shows an empty list.
     */
    public void populateRuns(){
        leadRunScoreItems = new ArrayList<>();

        JSONObject livejson=null;
        try {
            livejson = new JSONObject(StoreData.LoadString("Stats", getActivity().getApplicationContext()));
            Log.v("StatsResp", String.valueOf(livejson));
            // The array length is found by walking the full path from livejson on every pass, and
            // each field below walks it again.
            for (int i = 0; i < livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("most_runs").length(); i++) {

                // runs is read from stats.batting directly, one level shallower than the
                // per-innings lookup on the high score screen; String.valueOf turns a number such
                // as 412 into "412".
                String player_runs=String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("most_runs").getJSONObject(i).getJSONObject("stats").getJSONObject("batting").get("runs"));
                String player_name=String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("most_runs").getJSONObject(i).get("full_name"));
                // Runs go into the fourth constructor slot here rather than the second used by the
                // fixed rows; the "_current" row layout bound below is paired with this order.
                leadRunScoreItems.add(new LeadRunScoreItem(player_name,"OPP"," ",player_runs," "," "," "));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even when parsing fails, so the list always gets a new adapter, possibly
        // empty. It needs a live view, since getView() is used directly.
        list = (ListView) getView().findViewById(R.id.lead_runs_list);
        leadRunScoreAdapter = new LeadRunScoreAdapter(getActivity(), R.layout.lead_run_scores_list_item_current, leadRunScoreItems);
        list.setAdapter(leadRunScoreAdapter);


    }
}
