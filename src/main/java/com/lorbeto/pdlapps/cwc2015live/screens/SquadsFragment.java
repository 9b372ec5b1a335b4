/*
 * Lists teams from MainActivity.squads and, on a tap, swaps the same ListView over to that team's
 * players. onViewCreated first has the activity run saveListofPlayers and then populateSquads, and
 * only then reads squads. The switch goes one way: isSquads is cleared on the first tap, and later
 * taps are ignored. A null squads list yields one placeholder team with no players.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomPlayersAdapter;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomSquadsAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.PlayersItem;
import com.lorbeto.pdlapps.cwc2015live.utils.SquadsItem;

import java.util.ArrayList;

public class SquadsFragment extends Fragment {

    ListView squads_list;
    CustomPlayersAdapter playersAdapter;
    CustomSquadsAdapter squadsAdapter;
    ArrayList<SquadsItem> localsquads;
    ArrayList<PlayersItem> localplayers;
    TextView squads_heading,text;
    /**
     * Total players over all teams, built only for the log line; for two teams of 15 players each
     * it ends at 30.
     */
    int count=0;
    /**
     * True while the list shows teams, so a tap position is an index into localsquads.
     */
    Boolean isSquads = true;


    public SquadsFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.squads_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        squads_list=(ListView)getView().findViewById(R.id.squads_list);

        localsquads = new ArrayList<SquadsItem>();
        MainActivity mn = (MainActivity) getActivity();

        // Kept in this order: squads is read from the activity only after both calls return.
        mn.saveListofPlayers();
        mn.populateSquads();

        localsquads=mn.squads;

        squads_heading=(TextView)getView().findViewById(R.id.squads_heading);
        // Hidden until a team is chosen; the tap handler fills it with the team name.
        squads_heading.setVisibility(View.GONE);

        if(localsquads!=null) {

            // A non-null empty list gets no adapter, so the list stays empty with no placeholder
            // row.
            if (localsquads.size() > 0) {

                squadsAdapter = new CustomSquadsAdapter(getActivity(), R.layout.team_list_item, localsquads);
                squads_list.setAdapter(squadsAdapter);
            }

            // The inner loop adds one per player, so each team adds the size of its players list
            // to count.
            for (int i = 0; i < localsquads.size(); i++) {
                for(int j=0;j<localsquads.get(i).getTeamPlayersList().size();j++)
                    count++;
            }

            Log.v("Count", String.valueOf(count));

            squads_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Log.v("Item", String.valueOf(position));
                    // Once players are shown, positions index the players list, so this guard
                    // keeps them from being looked up in localsquads.
                    if (isSquads) {
                        squads_heading.setText(String.valueOf(localsquads.get(position).getTeamName()));
                        squads_heading.setVisibility(View.VISIBLE);
                        isSquads = false;
                        localplayers = localsquads.get(position).getTeamPlayersList();
                        Log.v("Size", String.valueOf(localsquads.get(position).getTeamPlayersList().size()));
                        playersAdapter = new CustomPlayersAdapter(getActivity(), R.layout.players_list_item, localplayers);
                        squads_list.setAdapter(playersAdapter);
                    }
                    }

            });
        }
else {
            localsquads = new ArrayList<SquadsItem>();
            ArrayList<PlayersItem> emptylist=new ArrayList<PlayersItem>();

        // No click listener is set in this branch, so tapping the placeholder does nothing.
        localsquads.add(new SquadsItem(R.drawable.abc_ic_clear_mtrl_alpha, "Currently No Data Available!", "", emptylist));
        squadsAdapter = new CustomSquadsAdapter(getActivity(), R.layout.team_list_item, localsquads);
        squads_list.setAdapter(squadsAdapter);
    }
    }
}
