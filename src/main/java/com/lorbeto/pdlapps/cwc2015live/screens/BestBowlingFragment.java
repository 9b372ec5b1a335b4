/*
 * Shows a list of best bowling figures in one of two modes, switched by two buttons. The "prev"
 * mode fills the list from hard-coded entries with the bestbowling_list_item layout. The other
 * mode, through populateRecentBowling, parses a JSON string saved under "Stats" and uses
 * bestbowling_list_item_current. The saved "StatsScreen" value picks the starting mode when the
 * view is created. The mode's buttons, heading and list are then swapped together by the click
 * handlers. The "current" button refuses to switch before a fixed start time and shows a dialog
 * instead.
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
import com.lorbeto.pdlapps.cwc2015live.adapters.BestBowlingAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.BestBowlingItem;
import com.lorbeto.pdlapps.cwc2015live.utils.CurrentDialogClass;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BestBowlingFragment extends Fragment {

    ListView list;
    ArrayList<BestBowlingItem> bestBowlingItems;
    BestBowlingAdapter bestBowlingAdapter;
    /**
     * The selected button is painted #8a926d and the other #2b3a42, so exactly one looks active.
     */
    Button bt_prev, bt_current;
    /**
     * Column headings for the two list layouts; only one is visible at a time.
     */
    LinearLayout heading_current, heading_prev;
    public BestBowlingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_best_bowling, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bt_prev = (Button) getView().findViewById(R.id.bt_prev);
        bt_current = (Button) getView().findViewById(R.id.bt_current);
        heading_prev = (LinearLayout) getView().findViewById(R.id.stats_best_bowling_heading);
        heading_current = (LinearLayout) getView().findViewById(R.id.stats_best_bowling_heading_current);
        list = (ListView) getView().findViewById(R.id.best_bowling_list);

        // A saved value of "prev" shows the fixed list; any other value shows the figures from the
        // stored stats JSON.
        if (StoreData.LoadString("StatsScreen", getActivity().getApplicationContext()).equals("prev")) {
            bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));

            bestBowlingItems = new ArrayList<>();
            bestBowlingItems.add(new BestBowlingItem("Glenn McGrath", "NAM", "7", "7", "15", "4", "2.14"));
            bestBowlingItems.add(new BestBowlingItem("Andrew Bichel", "ENG", "10", "7", "20", "0", "2.85"));
            bestBowlingItems.add(new BestBowlingItem("Winston Davis", "AUS", "10.3", "7", "51", "0", "7.28"));
            bestBowlingItems.add(new BestBowlingItem("Gary Gilmour", "ENG", "12", "6", "14", "6", "2.33"));
            bestBowlingItems.add(new BestBowlingItem("Shane Bond", "AUS", "10", "6", "23", "2", "3.83"));

            // The adapter and its layout must match the visible heading, so the previous mode
            // always pairs bestbowling_list_item with heading_prev.
            bestBowlingAdapter = new BestBowlingAdapter(getActivity(), R.layout.bestbowling_list_item, bestBowlingItems);
            list.setAdapter(bestBowlingAdapter);

            heading_prev.setVisibility(View.VISIBLE);
            heading_current.setVisibility(View.GONE);
        }
        else
        {
            bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
            heading_prev.setVisibility(View.GONE);
            heading_current.setVisibility(View.VISIBLE);
            bestBowlingItems = new ArrayList<>();
            bestBowlingItems.add(new BestBowlingItem("Glenn McGrath", "7", "NAM", "7", "15", "4", "2.14"));
            populateRecentBowling();
        }

        // Rebuilds the fixed list from scratch on every click and does not write "StatsScreen", so
        // the next onViewCreated still starts from the stored value.
        bt_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heading_prev.setVisibility(View.VISIBLE);
                heading_current.setVisibility(View.GONE);
                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                bestBowlingItems = new ArrayList<>();
                bestBowlingItems.add(new BestBowlingItem("Glenn McGrath", "NAM", "7", "7", "15", "4", "2.14"));
                bestBowlingItems.add(new BestBowlingItem("Andrew Bichel", "ENG", "10", "7", "20", "0", "2.85"));
                bestBowlingItems.add(new BestBowlingItem("Winston Davis", "AUS", "10.3", "7", "51", "0", "7.28"));
                bestBowlingItems.add(new BestBowlingItem("Gary Gilmour", "ENG", "12", "6", "14", "6", "2.33"));
                bestBowlingItems.add(new BestBowlingItem("Shane Bond", "AUS", "10", "6", "23", "2", "3.83"));
                list = (ListView) getView().findViewById(R.id.best_bowling_list);
                bestBowlingAdapter = new BestBowlingAdapter(getActivity(), R.layout.bestbowling_list_item, bestBowlingItems);
                list.setAdapter(bestBowlingAdapter);
            }
        });

        bt_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Divides by 1000 to get seconds since the epoch, the same unit as first_match, so
                // the two compare directly.
                long current_time = System.currentTimeMillis()/1000L;
                Log.v("CurrentTime", String.valueOf(current_time));
                long first_match = 1423884600L;
                // Before first_match the mode does not change; a dialog appears instead, and its
                // ok button is relabelled and wired to dismiss it.
                if (current_time < first_match) {
                    final CurrentDialogClass cdd = new CurrentDialogClass(getActivity());
                    cdd.show();
                    Button b1 = cdd.ok;
                    b1.setText("Ok,Thanks");
                    b1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cdd.dismiss();
                        }
                    });
                } else {
                    bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
                    bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
                    heading_prev.setVisibility(View.GONE);
                    heading_current.setVisibility(View.VISIBLE);
                    bestBowlingItems.add(new BestBowlingItem("Glenn McGrath", "7", "NAM", "7", "15", "4", "2.14"));
                    populateRecentBowling();
            }
        }

        });



    }

    /**
     * Rebuilds the list from the JSON saved under "Stats". Each entry of data.stats.bowling.best
     * gives full_name, and its own stats.bowling.best object gives runs, balls and wickets. For
     * example, an entry with full_name "X", runs 15, balls 42 and wickets 4 becomes
     * BestBowlingItem("X", "OPP", "42", "4", "15", " ", " ").
     */
    public void populateRecentBowling()
    {
        bestBowlingItems = new ArrayList<>();
        try {
            JSONObject livejson = new JSONObject(StoreData.LoadString("Stats", getActivity().getApplicationContext()));
            Log.v("StatsResp", String.valueOf(livejson));
            // The whole path is walked again for each field and for the loop bound on every pass;
            // any missing key throws JSONException.
            for (int i = 0; i < livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("bowling").getJSONArray("best").length(); i++) {
                String player_runs = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("bowling").getJSONArray("best").getJSONObject(i).getJSONObject("stats").getJSONObject("bowling").getJSONObject("best").get("runs"));
                String player_balls = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("bowling").getJSONArray("best").getJSONObject(i).getJSONObject("stats").getJSONObject("bowling").getJSONObject("best").get("balls"));
                String player_wickets = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("bowling").getJSONArray("best").getJSONObject(i).getJSONObject("stats").getJSONObject("bowling").getJSONObject("best").get("wickets"));
                String player_name = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("bowling").getJSONArray("best").getJSONObject(i).get("full_name"));
                bestBowlingItems.add(new BestBowlingItem(player_name, "OPP", player_balls, player_wickets, player_runs, " ", " "));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getView() is used, so this must only be called while the fragment's view exists, as it
        // is in onViewCreated and the click handlers.
        list = (ListView) getView().findViewById(R.id.best_bowling_list);
        bestBowlingAdapter = new BestBowlingAdapter(getActivity(), R.layout.bestbowling_list_item_current, bestBowlingItems);
        list.setAdapter(bestBowlingAdapter);
    }
}
