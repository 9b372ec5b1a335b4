/*
 * Shows a bowling leaderboard in one of two modes, picked with the bt_prev and bt_current buttons.
 * On view creation the mode comes from the StoreData string "StatsScreen": "prev" binds fixed
 * seven-field rows with the mostwickets_list_item layout. Any other value tries current mode.
 * Before a fixed threshold in epoch seconds, current mode shows CurrentDialogClass and falls back
 * to the fixed rows; from then on it calls populateRecentBowling, which builds rows from the
 * stored "Stats" JSON. Each button click repeats these branches, recolours both buttons and binds
 * a new adapter.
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

public class MostWicketsFragment extends Fragment {

    BestBowlingAdapter bestBowlingAdapter;
    ArrayList<BestBowlingItem> bestBowlingItems;
    Button bt_prev,bt_current;
    /**
     * Toggled so that one of these two headers is visible and the other gone, matching the row
     * layout currently bound.
     */
    LinearLayout heading_current,heading_prev;
    ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_most_wickets, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are stored in fields so the click listeners below can reach them after this
        // method returns.
        bt_prev = (Button) getView().findViewById(R.id.bt_prev);
        bt_current = (Button) getView().findViewById(R.id.bt_current);
        heading_prev = (LinearLayout) getView().findViewById(R.id.stats_best_bowling_heading);
        heading_current = (LinearLayout) getView().findViewById(R.id.stats_best_bowling_heading_current);

        list = (ListView) getView().findViewById(R.id.best_bowling_list);

        // Only an exact "prev" selects the fixed rows; any other stored value goes to the
        // current-mode branch.
        if (StoreData.LoadString("StatsScreen",getActivity().getApplicationContext()).equals("prev")){

            // The selected tab gets #8a926d and the other #2b3a42; every branch below keeps this
            // pairing.
            bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
            bestBowlingItems = new ArrayList<BestBowlingItem>();
            // Each fixed row has seven string fields and is bound with mostwickets_list_item, not
            // the _current layout used for parsed rows.
            bestBowlingItems.add(new BestBowlingItem("Glenn McGrath","71","39","325.1","1292","42","3.97"));
            bestBowlingItems.add(new BestBowlingItem("Muttiah Muralidaran","68","40","343.3","1335","15","3.88"));
            bestBowlingItems.add(new BestBowlingItem("Wasim Akram","55","38","323.1","1311","17","4.05"));
            bestBowlingItems.add(new BestBowlingItem("Chaminda Vaas","49","31","261.0","1040","39","3.98"));
            bestBowlingItems.add(new BestBowlingItem("Zaheer Khan","44","23","197.2","890","12","4.51"));

            list = (ListView) getView().findViewById(R.id.best_bowling_list);
            bestBowlingAdapter = new BestBowlingAdapter(getActivity(),R.layout.mostwickets_list_item, bestBowlingItems);
            list.setAdapter(bestBowlingAdapter);

            heading_prev.setVisibility(View.VISIBLE);
            heading_current.setVisibility(View.GONE);
        }else{

            bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
            // Dividing milliseconds by 1000 gives whole seconds since the Unix epoch, the same
            // unit as first_match.
            long current_time = System.currentTimeMillis() / 1000;
            long first_match = 1423884600;
            // Before the threshold, current mode is refused. The dialog opens and the screen is
            // switched back to prev mode, with headers, colours and rows reset, so the tabs match
            // what is shown.
            if (current_time < first_match){
                final CurrentDialogClass cdd=new CurrentDialogClass(getActivity());
                cdd.show();
                // The dialog's ok button gets new text and a listener that only dismisses the
                // dialog.
                Button b1=cdd.ok;
                b1.setText("Ok,Thanks");
                b1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        cdd.dismiss();
                    }
                });


                heading_prev.setVisibility(View.VISIBLE);
                heading_current.setVisibility(View.GONE);
                // The colours are set back because they were flipped to current mode just above.
                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                bestBowlingItems = new ArrayList<BestBowlingItem>();
                bestBowlingItems.add(new BestBowlingItem("Glenn McGrath","71","39","325.1","1292","42","3.97"));
                bestBowlingItems.add(new BestBowlingItem("Muttiah Muralidaran","68","40","343.3","1335","15","3.88"));
                bestBowlingItems.add(new BestBowlingItem("Wasim Akram","55","38","323.1","1311","17","4.05"));
                bestBowlingItems.add(new BestBowlingItem("Chaminda Vaas","49","31","261.0","1040","39","3.98"));
                bestBowlingItems.add(new BestBowlingItem("Zaheer Khan","44","23","197.2","890","12","4.51"));

                list = (ListView) getView().findViewById(R.id.best_bowling_list);
                bestBowlingAdapter = new BestBowlingAdapter(getActivity(),R.layout.mostwickets_list_item, bestBowlingItems);
                list.setAdapter(bestBowlingAdapter);

            }else {
                // The headers are switched before the rows are rebuilt, so the _current header
                // goes with the _current row layout bound in populateRecentBowling.
                heading_prev.setVisibility(View.GONE);
                heading_current.setVisibility(View.VISIBLE);
                populateRecentBowling();
            }
        }


        // Tapping prev checks neither the time nor StoreData; it always shows the fixed rows.
        bt_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                heading_prev.setVisibility(View.VISIBLE);
                heading_current.setVisibility(View.GONE);
                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                // A new list and adapter are built on every tap instead of reusing the earlier
                // ones.
                bestBowlingItems = new ArrayList<BestBowlingItem>();
                bestBowlingItems.add(new BestBowlingItem("Glenn McGrath","71","39","325.1","1292","42","3.97"));
                bestBowlingItems.add(new BestBowlingItem("Muttiah Muralidaran","68","40","343.3","1335","15","3.88"));
                bestBowlingItems.add(new BestBowlingItem("Wasim Akram","55","38","323.1","1311","17","4.05"));
                bestBowlingItems.add(new BestBowlingItem("Chaminda Vaas","49","31","261.0","1040","39","3.98"));
                bestBowlingItems.add(new BestBowlingItem("Zaheer Khan","44","23","197.2","890","12","4.51"));

                list = (ListView) getView().findViewById(R.id.best_bowling_list);
                bestBowlingAdapter = new BestBowlingAdapter(getActivity(),R.layout.mostwickets_list_item, bestBowlingItems);
                list.setAdapter(bestBowlingAdapter);
            }
        });



        // The same threshold as on first load, so the button and the initial view agree.
        bt_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
                long current_time = System.currentTimeMillis() / 1000;
                long first_match = 1423884600;
                if (current_time < first_match){
                    // Before the threshold each tap opens a new dialog and rebinds the fixed rows.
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


                    heading_prev.setVisibility(View.VISIBLE);
                    heading_current.setVisibility(View.GONE);
                    // Undoes the current-mode colours set at the start of this click.
                    bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                    bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                    bestBowlingItems = new ArrayList<BestBowlingItem>();
                    bestBowlingItems.add(new BestBowlingItem("Glenn McGrath","71","39","325.1","1292","42","3.97"));
                    bestBowlingItems.add(new BestBowlingItem("Muttiah Muralidaran","68","40","343.3","1335","15","3.88"));
                    bestBowlingItems.add(new BestBowlingItem("Wasim Akram","55","38","323.1","1311","17","4.05"));
                    bestBowlingItems.add(new BestBowlingItem("Chaminda Vaas","49","31","261.0","1040","39","3.98"));
                    bestBowlingItems.add(new BestBowlingItem("Zaheer Khan","44","23","197.2","890","12","4.51"));

                    list = (ListView) getView().findViewById(R.id.best_bowling_list);
                    bestBowlingAdapter = new BestBowlingAdapter(getActivity(),R.layout.mostwickets_list_item, bestBowlingItems);
                    list.setAdapter(bestBowlingAdapter);

                }else {
                    heading_prev.setVisibility(View.GONE);
                    heading_current.setVisibility(View.VISIBLE);
                    // Each tap reloads the "Stats" string, so rows reflect whatever was last saved
                    // there.
                    populateRecentBowling();
                }
            }
        });
    }

    /**
     * Walks data.stats.bowling.most_wickets in the stored "Stats" JSON and reads
     * stats.bowling.wickets and full_name for each entry. Each row puts "OPP" in the second field,
     * the wicket count in the fourth and a single space in the other three. For example, wickets 7
     * gives (name, "OPP", " ", "7", " ", " ", " "). The list is replaced first and the adapter
     * rebound even after a JSONException, so a failure part-way keeps only the earlier rows.
     */
    public void populateRecentBowling(){
        bestBowlingItems = new ArrayList<BestBowlingItem>();

        try {
            JSONObject livejson = new JSONObject(StoreData.LoadString("Stats",getActivity().getApplicationContext()));
            Log.v("StatsResp", String.valueOf(livejson));

            // The path is resolved from the root on every check and lookup; an array of six
            // entries gives i = 0 through 5.
            for (int i = 0;i < livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("bowling").getJSONArray("most_wickets").length();i++){
                String player_wickets = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("bowling").getJSONArray("most_wickets").getJSONObject(i).getJSONObject("stats").getJSONObject("bowling").get("wickets"));
                String player_name = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("bowling").getJSONArray("most_wickets").getJSONObject(i).get("full_name"));
                bestBowlingItems.add(new BestBowlingItem(player_name,"OPP"," ",player_wickets," "," "," "));
            }
        } catch (JSONException e) {
            // Only printed; the rows parsed before the failure still get bound below.
            e.printStackTrace();
        }

        list = (ListView) getView().findViewById(R.id.best_bowling_list);
        // The _current row layout is used only for parsed rows; the fixed rows always use
        // mostwickets_list_item.
        bestBowlingAdapter = new BestBowlingAdapter(getActivity(),R.layout.mostwickets_list_item_current, bestBowlingItems);
        list.setAdapter(bestBowlingAdapter);
    }

}
