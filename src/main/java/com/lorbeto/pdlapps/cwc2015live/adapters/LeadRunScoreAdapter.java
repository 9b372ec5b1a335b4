/*
 * Fills leading-run-scorer rows with seven text values per player: name, matches, runs, average,
 * strike rate, fours and sixes. A row's TextViews are looked up once, when getView inflates it,
 * and kept in a holder set as the view's tag so recycled rows skip the lookups. A value is written
 * only when non-null and non-empty. A missing value therefore leaves the TextView's existing text,
 * which on a recycled row belongs to an earlier item. The context must be an Activity, because
 * getView casts it to obtain a layout inflater.
 */
package com.lorbeto.pdlapps.cwc2015live.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.LeadRunScoreItem;

import java.util.List;

public class LeadRunScoreAdapter extends ArrayAdapter<LeadRunScoreItem> {

    Context context;
    /**
     * Same list the superclass was given; items are read from it by the position passed to
     * getView.
     */
    List<LeadRunScoreItem> LeadRunScoreItemList;
    int layoutResID;

    public LeadRunScoreAdapter(Context context, int layoutResourceID,
                               List<LeadRunScoreItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.LeadRunScoreItemList = listItems;
        this.layoutResID = layoutResourceID;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        LeadRunScoreItemHolder drawerHolder = null;

        // A null convertView means the list has no row to recycle, so one is inflated without
        // attaching it to the parent, which the list does itself.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new LeadRunScoreItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.PlayerName = (TextView) view
                    .findViewById(R.id.lead_runs_player_name);
            drawerHolder.PlayerMatches = (TextView) view
                    .findViewById(R.id.lead_runs_player_matches);
            drawerHolder.PlayerRuns = (TextView) view
                    .findViewById(R.id.lead_runs_player_runs);
            drawerHolder.PlayerAvg = (TextView) view
                    .findViewById(R.id.lead_runs_player_avg);
            drawerHolder.PlayerSR = (TextView) view
                    .findViewById(R.id.lead_runs_player_sr);
            drawerHolder.PlayerFours = (TextView) view
                    .findViewById(R.id.lead_runs_player_fours);
            drawerHolder.PlayerSixes = (TextView) view
                    .findViewById(R.id.lead_runs_player_sixes);


            view.setTag(drawerHolder);

        } else {
            drawerHolder = (LeadRunScoreItemHolder) view.getTag();

        }

        LeadRunScoreItem dItem = this.LeadRunScoreItemList.get(position);

        // Verbose log of each bound name; String.valueOf prints null rather than failing on a
        // missing name.
        Log.v("BatsmanName", String.valueOf(dItem.getPlayerName()));

        // Each check skips both null and empty strings; the order of the seven writes does not
        // matter, as each targets its own view.
        if (dItem.getPlayerName() != null
                && !dItem.getPlayerName().isEmpty()) {
            drawerHolder.PlayerName.setText(dItem.getPlayerName());
        }
        if (dItem.getPlayerAvg() != null
                && !dItem.getPlayerAvg().isEmpty()) {
            drawerHolder.PlayerAvg.setText(dItem.getPlayerAvg());
        }
        if (dItem.getPlayerRuns() != null
                && !dItem.getPlayerRuns().isEmpty()) {
            drawerHolder.PlayerRuns.setText(dItem.getPlayerRuns());
        }

        if (dItem.getPlayerMatches() != null
                && !dItem.getPlayerMatches().isEmpty()) {
            drawerHolder.PlayerMatches.setText(dItem.getPlayerMatches());
        }

        if (dItem.getPlayerSR() != null
                && !dItem.getPlayerSR().isEmpty()) {
            drawerHolder.PlayerSR.setText(dItem.getPlayerSR());
        }

        if (dItem.getPlayerFours() != null
                && !dItem.getPlayerFours().isEmpty()) {
            drawerHolder.PlayerFours.setText(dItem.getPlayerFours());
        }

        if (dItem.getPlayerSixes() != null
                && !dItem.getPlayerSixes().isEmpty()) {
            drawerHolder.PlayerSixes.setText(dItem.getPlayerSixes());
        }


        return view;

    }

    /**
     * Caches one row's seven TextViews; static, so holders keep no reference to the adapter.
     */
    private static class LeadRunScoreItemHolder {

        TextView PlayerName;
        TextView PlayerAvg;
        TextView PlayerRuns;
        TextView PlayerMatches;
        TextView PlayerSR;
        TextView PlayerFours;
        TextView PlayerSixes;

    }

}
