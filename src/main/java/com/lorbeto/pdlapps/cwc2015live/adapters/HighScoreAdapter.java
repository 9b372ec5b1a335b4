/*
 * Fills high-score rows with seven text values per batting entry: player, opponent, runs, balls,
 * strike rate, fours and sixes. getView inflates the layout and caches the seven TextViews in a
 * holder set as the row's tag, reusing them on recycled rows. Each value is written only when it
 * is non-null and non-empty. Otherwise the TextView keeps its current text, which on a recycled
 * row is whatever an earlier item set and on a fresh row is the layout's own text. The context
 * must be an Activity, as getView casts it to get an inflater.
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
import com.lorbeto.pdlapps.cwc2015live.utils.HighScoreItem;

import java.util.List;

public class HighScoreAdapter extends ArrayAdapter<HighScoreItem> {

    Context context;
    /**
     * Same list passed to the superclass; getView indexes it by the position the list view asks
     * for.
     */
    List<HighScoreItem> HighScoreItemList;
    int layoutResID;
    public HighScoreAdapter(Context context, int layoutResourceID,
                            List<HighScoreItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.HighScoreItemList = listItems;
        this.layoutResID = layoutResourceID;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        HighScoreItemHolder drawerHolder = null;

        // Only a freshly inflated row needs its views looked up; a recycled one brings its holder
        // in the tag.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new HighScoreItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.PlayerName = (TextView) view
                    .findViewById(R.id.high_indie_player_name);
            drawerHolder.PlayerOpp = (TextView) view
                    .findViewById(R.id.high_indie_player_opp);
            drawerHolder.PlayerRuns = (TextView) view
                    .findViewById(R.id.high_indie_player_runs);
            drawerHolder.PlayerBalls = (TextView) view
                    .findViewById(R.id.high_indie_player_balls);
            drawerHolder.PlayerSR = (TextView) view
                    .findViewById(R.id.high_indie_player_sr);
            drawerHolder.PlayerFours = (TextView) view
                    .findViewById(R.id.high_indie_player_fours);
            drawerHolder.PlayerSixes = (TextView) view
                    .findViewById(R.id.high_indie_player_sixes);


            view.setTag(drawerHolder);

        } else {
            drawerHolder = (HighScoreItemHolder) view.getTag();

        }

        HighScoreItem dItem = this.HighScoreItemList.get(position);

        // Logs the player name at verbose level on every bind; String.valueOf turns a null name
        // into the text null instead of throwing.
        Log.v("BatsmanName", String.valueOf(dItem.getPlayerName()));

        // The null check comes first so isEmpty is never called on null, and an empty string
        // counts as missing.
        if (dItem.getPlayerName() != null
                && !dItem.getPlayerName().isEmpty()) {
            drawerHolder.PlayerName.setText(dItem.getPlayerName());
        }
        if (dItem.getPlayerOpp() != null
                && !dItem.getPlayerOpp().isEmpty()) {
            drawerHolder.PlayerOpp.setText(dItem.getPlayerOpp());
        }
        if (dItem.getPlayerRuns() != null
                && !dItem.getPlayerRuns().isEmpty()) {
            drawerHolder.PlayerRuns.setText(dItem.getPlayerRuns());
        }

        if (dItem.getPlayerBalls() != null
                && !dItem.getPlayerBalls().isEmpty()) {
            drawerHolder.PlayerBalls.setText(dItem.getPlayerBalls());
        }

        if (dItem.getPlayerSR() != null
                && !dItem.getPlayerSR().isEmpty()) {
            drawerHolder.PlayerSR.setText(dItem.getPlayerSR());
        }

        if (dItem.getPlayerFours() != null
                && !dItem.getPlayerFours().isEmpty()) {
            drawerHolder.PlayerFours.setText(dItem.getPlayerFours());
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
     * View cache for one row, created with the row and kept in its tag for as long as the row is
     * reused.
     */
    private static class HighScoreItemHolder {

        TextView PlayerName;
        TextView PlayerOpp;
        TextView PlayerRuns;
        TextView PlayerBalls;
        TextView PlayerSR;
        TextView PlayerFours;
        TextView PlayerSixes;

    }

}
