/*
 * Shows a fielding leaderboard list. onCreateView inflates the layout, and onViewCreated binds
 * five fixed rows with the most_catches_list_item layout. populateRecentCatches rebuilds the list
 * from the JSON string StoreData keeps under "Stats", reading data.stats.fielding.catches. It
 * binds the result with the _current row layout. onViewCreated does not call it, so the fixed rows
 * stay unless it is invoked.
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

public class MostStumpingsFragment extends Fragment {

    MostCatchesAdapter mostCatchesAdapter;
    ArrayList<MostCatchesItem> mostCatchesItems;
    Button bt_prev,bt_current;
    LinearLayout ll_current,ll_prev;
    ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_most_stumpings, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mostCatchesItems = new ArrayList<MostCatchesItem>();
        mostCatchesItems.add(new MostCatchesItem("Kumar Sangakkara","10","30"));
        mostCatchesItems.add(new MostCatchesItem("Moin Khan","7","20"));
        mostCatchesItems.add(new MostCatchesItem("Adam Gilchrist","7","31"));
        mostCatchesItems.add(new MostCatchesItem("Kamran Akmal","6","11"));
        mostCatchesItems.add(new MostCatchesItem("Kiran More","6","14"));

        // getView() returns the view inflated in onCreateView, which exists by the time
        // onViewCreated runs.
        list = (ListView) getView().findViewById(R.id.most_catches_list);
        mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item, mostCatchesItems);
        list.setAdapter(mostCatchesAdapter);

    }

    /**
     * The list is replaced before parsing and the adapter is rebound after it, even when a
     * JSONException is caught. An error part-way keeps only the rows added so far. getActivity()
     * and getView() must be non-null, so call this only while the fragment's view exists.
     */
    public void populateRecentCatches(){
        mostCatchesItems = new ArrayList<MostCatchesItem>();
        try {
            JSONObject livejson = new JSONObject(StoreData.LoadString("Stats",getActivity().getApplicationContext()));
            Log.v("StatsResp", String.valueOf(livejson));

            // The full path from the root is resolved on every check and lookup; four entries give
            // i = 0 through 3.
            for (int i = 0;i < livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("fielding").getJSONArray("catches").length();i++){
                // Reads stats.fielding.catches of entry i; a JSON number 5 becomes the text "5".
                String player_catches = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("fielding").getJSONArray("catches").getJSONObject(i).getJSONObject("stats").getJSONObject("fielding").get("catches"));

                String player_name = String.valueOf(livejson.getJSONObject("data").getJSONObject("stats").getJSONObject("fielding").getJSONArray("catches").getJSONObject(i).get("full_name"));
                // The catches count is passed twice, so both numeric slots of the row hold it.
                mostCatchesItems.add(new MostCatchesItem(player_name,player_catches,player_catches));
            }
        } catch (JSONException e) {
            // Only printed; the loop stops at the first bad entry.
            e.printStackTrace();
        }

        list = (ListView) getView().findViewById(R.id.most_catches_list);
        mostCatchesAdapter = new MostCatchesAdapter(getActivity(),R.layout.most_catches_list_item_current, mostCatchesItems);
        list.setAdapter(mostCatchesAdapter);
    }
}
