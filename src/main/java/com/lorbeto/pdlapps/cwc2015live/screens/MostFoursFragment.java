/*
 * Shows a list of batters ranked by fours. onCreateView inflates the fragment layout.
 * onViewCreated first binds five fixed rows with the most_catches_list_item layout, then calls
 * populateRecentFours. That method rebuilds the list from the JSON string StoreData keeps under
 * "Stats" and binds it with the most_catches_list_item_current layout. The fields
 * mostCatchesItems, mostCatchesAdapter and list always hold the list and adapter bound last.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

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
import com.lorbeto.pdlapps.cwc2015live.utils.MostCatchesItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MostFoursFragment extends Fragment {

    MostCatchesAdapter mostCatchesAdapter;
    ArrayList<MostCatchesItem> mostCatchesItems;
    Button bt_prev,bt_current;
    LinearLayout ll_current,ll_prev;
    ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_most_fours, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hard-coded rows are always replaced within this call, because
        // populateRecentFours below sets a new adapter even when parsing fails.
        mostCatchesItems = new ArrayList<MostCatchesItem>();
        mostCatchesItems.add(new MostCatchesItem("Kumar Sangakkara","10","30"));
        mostCatchesItems.add(new MostCatchesItem("Moin Khan","7","20"));
        mostCatchesItems.add(new MostCatchesItem("Adam Gilchrist","7","31"));
        mostCatchesItems.add(new MostCatchesItem("Kamran Akmal","6","11"));
        mostCatchesItems.add(new MostCatchesItem("Kiran More","6","14"));

        // getView() returns the view just produced by onCreateView, so the lookup works at this
        // point.
        list = (ListView) getView().findViewById(R.id.most_catches_list);
        mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item, mostCatchesItems);
        list.setAdapter(mostCatchesAdapter);

        populateRecentFours();

    }

    /**
     * Replaces the list before parsing and rebinds the adapter afterwards in every case. A
     * JSONException part-way leaves only the rows added before it, and none if the stored string
     * does not parse at all. getActivity() and getView() are dereferenced, so call this only while
     * the fragment is attached and its view exists.
     */
    public void populateRecentFours(){
        mostCatchesItems = new ArrayList<MostCatchesItem>();
        try {
            JSONObject livejson = new JSONObject(StoreData.LoadString("Stats",getActivity().getApplicationContext()));
            Log.v("StatsResp", String.valueOf(livejson));

            // The path data.stats.batting.most_fours is resolved again from the root on each check
            // and in each lookup below; an array of three entries gives i = 0, 1, 2.
            for (int i = 0;i < livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("most_fours").length();i++){
                // get returns whatever JSON value sits under stats.batting.fours, and
                // String.valueOf turns it into the displayed text, e.g. a numeric 12 becomes "12".
                String player_fours = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("most_fours").getJSONObject(i).getJSONObject("stats").getJSONObject("batting").get("fours"));

                String player_name = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("batting").getJSONArray("most_fours").getJSONObject(i).get("full_name"));
                // The fours count is passed as both the second and third arguments, so both
                // numeric slots of the row show the same value.
                mostCatchesItems.add(new MostCatchesItem(player_name,player_fours,player_fours));
            }
        } catch (JSONException e) {
            // Only the stack trace is printed; the loop stops at the first failing entry, and
            // earlier rows stay in the list.
            e.printStackTrace();
        }

        list = (ListView) getView().findViewById(R.id.most_catches_list);
        // A new adapter with the _current row layout replaces the fixed rows bound in
        // onViewCreated.
        mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item_current, mostCatchesItems);
        list.setAdapter(mostCatchesAdapter);
    }
}
