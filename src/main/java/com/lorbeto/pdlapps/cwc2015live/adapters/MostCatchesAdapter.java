/*
 * Fills most-catches rows with a player's name, matches played and catches. getView inflates the
 * layout only when no row is offered for reuse and caches the three TextViews in a holder set as
 * the view's tag. For recycled rows it reads them back from the tag. Each value is written only
 * when non-null and non-empty, so a missing value leaves the TextView's current text, which on a
 * recycled row is an earlier item's. The context must be an Activity, since getView casts it to
 * reach a layout inflater.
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
import com.lorbeto.pdlapps.cwc2015live.utils.MostCatchesItem;

import java.util.List;

public class MostCatchesAdapter extends ArrayAdapter<MostCatchesItem> {

    Context context;
    /**
     * Same list passed to the superclass; getView indexes it by position.
     */
    List<MostCatchesItem> MostCatchesItemList;
    int layoutResID;

    public MostCatchesAdapter(Context context, int layoutResourceID,
                            List<MostCatchesItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.MostCatchesItemList = listItems;
        this.layoutResID = layoutResourceID;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        MostCatchesItemHolder drawerHolder = null;

        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new MostCatchesItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.PlayerName = (TextView) view
                    .findViewById(R.id.most_catches_player_name);
            drawerHolder.PlayerMatches = (TextView) view
                    .findViewById(R.id.most_catches_matches);
            drawerHolder.PlayerCatches = (TextView) view
                    .findViewById(R.id.most_catches_catches);


            view.setTag(drawerHolder);

        } else {
            drawerHolder = (MostCatchesItemHolder) view.getTag();

        }

        MostCatchesItem dItem = this.MostCatchesItemList.get(position);

        // Verbose log on each bind; String.valueOf turns a null name into the text null.
        Log.v("BatsmanName", String.valueOf(dItem.getPlayerName()));

        if (dItem.getPlayerName() != null
                && !dItem.getPlayerName().isEmpty()) {
            drawerHolder.PlayerName.setText(dItem.getPlayerName());
        }
        if (dItem.getPlayerMatches() != null
                && !dItem.getPlayerMatches().isEmpty()) {
            drawerHolder.PlayerMatches.setText(dItem.getPlayerMatches());
        }
        if (dItem.getPlayerCatches() != null
                && !dItem.getPlayerCatches().isEmpty()) {
            drawerHolder.PlayerCatches.setText(dItem.getPlayerCatches());
        }

        return view;

    }

    /**
     * Cache of one row's three TextViews, kept in the row's tag for reuse.
     */
    private static class MostCatchesItemHolder {

        TextView PlayerName;
        TextView PlayerCatches;
        TextView PlayerMatches;

    }

}
