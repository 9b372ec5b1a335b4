/*
 * Shows a most-catches list in one of two modes, each with its own heading and row layout. The
 * "prev" mode fills the list with five fixed rows; the current mode parses the catches array from
 * the JSON stored under "Stats". onViewCreated picks the mode from the stored "StatsScreen" value,
 * and the two buttons switch modes afterward. Before a fixed time threshold the current mode is
 * refused: a dialog appears and the screen falls back to the fixed rows. The selected button is
 * marked by swapping two background colors.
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
import com.lorbeto.pdlapps.cwc2015live.adapters.MostCatchesAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.CurrentDialogClass;
import com.lorbeto.pdlapps.cwc2015live.utils.MostCatchesItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MostCatchesFragment extends Fragment {

    Button bt_prev,bt_current;
    ListView list;
    MostCatchesAdapter mostCatchesAdapter;
    ArrayList<MostCatchesItem> mostCatchesItems;
    LinearLayout ll_prev,ll_current;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_most_catches, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);

        // getView() returns the itemView passed in here, since the view from onCreateView is set
        // before onViewCreated runs.
        bt_prev = (Button)getView().findViewById(R.id.bt_prev);
        bt_current = (Button)getView().findViewById(R.id.bt_current);
        ll_prev = (LinearLayout)getView().findViewById(R.id.stats_leading_run_score_heading);
        ll_current = (LinearLayout)getView().findViewById(R.id.stats_leading_run_score_heading_current);

        // Only the exact value "prev" selects the fixed list; any other stored value goes to the
        // current mode.
        if(StoreData.LoadString("StatsScreen", getActivity().getApplicationContext()).equals("prev")){
            // "#8a926d" marks the selected button and "#2b3a42" the other one; every mode change
            // below sets both colors.
            bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
            ll_current.setVisibility(View.GONE);
            ll_prev.setVisibility(View.VISIBLE);
            // Five fixed rows, each a name and two numeric strings; the same block is repeated in
            // three other places, so an edit must be made in all four.
            mostCatchesItems = new ArrayList<MostCatchesItem>();
            mostCatchesItems.add(new MostCatchesItem("Ricky Ponting","28","46"));
            mostCatchesItems.add(new MostCatchesItem("Sanath Jayasuriya","18","38"));
            mostCatchesItems.add(new MostCatchesItem("Chris Cairns","16","28"));
            mostCatchesItems.add(new MostCatchesItem("Brian Lara","16","34"));
            mostCatchesItems.add(new MostCatchesItem("Inzamam-ul-Haq","16","35"));
            list = (ListView)getView().findViewById(R.id.most_catches_list);
            mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item,mostCatchesItems);
            list.setAdapter(mostCatchesAdapter);
        }else{
            bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
            bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
            // Whole seconds since the Unix epoch, the same unit as the threshold. For example, a
            // clock reading of 1423884600500 ms divides to 1423884600, which is not less than the
            // threshold, so the current mode is allowed.
            Long current_time = System.currentTimeMillis()/1000;
            Long first_match = (Long.parseLong("1423884600"));
            if(current_time < first_match){
                // Before the threshold the current mode is refused: the dialog's ok button is
                // relabeled and made to dismiss the dialog, and the screen falls back to the fixed
                // list.
                final CurrentDialogClass cdd=new CurrentDialogClass(getActivity());
                cdd.show();
                Button b1 = cdd.ok;
                b1.setText("Ok,Thanks");
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cdd.dismiss();
                    }
                });

                // The highlight is flipped back so that the buttons match the fixed list actually
                // shown.
                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                ll_current.setVisibility(View.GONE);
                ll_prev.setVisibility(View.VISIBLE);
                mostCatchesItems = new ArrayList<MostCatchesItem>();
                mostCatchesItems.add(new MostCatchesItem("Ricky Ponting","28","46"));
                mostCatchesItems.add(new MostCatchesItem("Sanath Jayasuriya","18","38"));
                mostCatchesItems.add(new MostCatchesItem("Chris Cairns","16","28"));
                mostCatchesItems.add(new MostCatchesItem("Brian Lara","16","34"));
                mostCatchesItems.add(new MostCatchesItem("Inzamam-ul-Haq","16","35"));
                list = (ListView)getView().findViewById(R.id.most_catches_list);
                mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item,mostCatchesItems);
                list.setAdapter(mostCatchesAdapter);
            }else{
                // The current-mode heading is shown, and its rows come from the stored stats.
                ll_current.setVisibility(View.VISIBLE);
                ll_prev.setVisibility(View.GONE);
                populateRecentCatches();
            }
        }

        // Switches to the fixed list without writing "StatsScreen", so the next time this view is
        // created it still starts in the stored mode.
        bt_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                ll_current.setVisibility(View.GONE);
                ll_prev.setVisibility(View.VISIBLE);
                mostCatchesItems = new ArrayList<MostCatchesItem>();
                mostCatchesItems.add(new MostCatchesItem("Ricky Ponting","28","46"));
                mostCatchesItems.add(new MostCatchesItem("Sanath Jayasuriya","18","38"));
                mostCatchesItems.add(new MostCatchesItem("Chris Cairns","16","28"));
                mostCatchesItems.add(new MostCatchesItem("Brian Lara","16","34"));
                mostCatchesItems.add(new MostCatchesItem("Inzamam-ul-Haq","16","35"));
                list = (ListView)getView().findViewById(R.id.most_catches_list);
                mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item,mostCatchesItems);
                list.setAdapter(mostCatchesAdapter);
            }
        });

        // Repeats the time check on each click, so the current mode becomes available once the
        // threshold passes, without the screen being re-created.
        bt_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
                Long current_time = System.currentTimeMillis()/1000;
                Long first_match = (Long.parseLong("1423884600"));
                if(current_time < first_match){
                    final CurrentDialogClass cdd=new CurrentDialogClass(getActivity());
                    cdd.show();
                    Button b1 = cdd.ok;
                    b1.setText("Ok,Thanks");
                    b1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cdd.dismiss();
                        }
                    });

                    bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                    bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                    ll_current.setVisibility(View.GONE);
                    ll_prev.setVisibility(View.VISIBLE);
                    mostCatchesItems = new ArrayList<MostCatchesItem>();
                    mostCatchesItems.add(new MostCatchesItem("Ricky Ponting","28","46"));
                    mostCatchesItems.add(new MostCatchesItem("Sanath Jayasuriya","18","38"));
                    mostCatchesItems.add(new MostCatchesItem("Chris Cairns","16","28"));
                    mostCatchesItems.add(new MostCatchesItem("Brian Lara","16","34"));
                    mostCatchesItems.add(new MostCatchesItem("Inzamam-ul-Haq","16","35"));
                    list = (ListView)getView().findViewById(R.id.most_catches_list);
                    mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item,mostCatchesItems);
                    list.setAdapter(mostCatchesAdapter);
                }else{
                    ll_current.setVisibility(View.VISIBLE);
                    ll_prev.setVisibility(View.GONE);
                    populateRecentCatches();
                }
            }

        });

    }

    /**
     * Builds rows from the JSON under "Stats" at data.stats.fielding.catches. Each element gives
     * full_name and its own stats.fielding.catches count, which fills both numeric fields of the
     * row. A JSONException, from a missing key or malformed text, is printed and ends the loop.
     * The rows added before it are still shown, so the list may be partial or empty.
     */
    public void populateRecentCatches(){
        mostCatchesItems = new ArrayList<MostCatchesItem>();
        try {
            JSONObject livejson = new JSONObject(StoreData.LoadString("Stats", getActivity().getApplicationContext()));
            Log.v("StatsResp", String.valueOf(livejson));
            // The path is walked from the root for the length test and again inside the body on
            // every iteration.
            for(int i = 0; i<livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("fielding").getJSONArray("catches").length();i++){
                // String.valueOf turns whatever JSON value is stored into text, so the number 12
                // becomes "12".
                String player_catches = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("fielding").getJSONArray("catches").getJSONObject(i).getJSONObject("stats").getJSONObject("fielding").get("catches"));
                String player_name = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("fielding").getJSONArray("catches").getJSONObject(i).get("full_name"));
                mostCatchesItems.add(new MostCatchesItem(player_name,player_catches,player_catches));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        list = (ListView)getView().findViewById(R.id.most_catches_list);
        // Uses the current-mode row layout rather than the one used for the fixed rows.
        mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item_current,mostCatchesItems);
        list.setAdapter(mostCatchesAdapter);
    }

}
