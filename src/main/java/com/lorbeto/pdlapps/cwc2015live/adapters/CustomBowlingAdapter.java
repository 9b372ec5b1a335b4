/*
 * Binds a list of BowlingItem records to bowling-figure rows showing name, runs, overs, wickets
 * and economy. A row is inflated only when no recycled view is given. Its TextViews are cached in
 * a holder stored in the view's tag for later reuse. Each shown field is written only when its
 * value is non-null and non-empty.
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
import com.lorbeto.pdlapps.cwc2015live.utils.BowlingItem;

import java.util.List;

public class CustomBowlingAdapter extends ArrayAdapter<BowlingItem> {

    /**
     * Cast to Activity in getView to get the layout inflater, so it must be an Activity.
     */
    Context context;
    List<BowlingItem> BowlingItemList;
    int layoutResID;

    public CustomBowlingAdapter(Context context, int layoutResourceID,
                                List<BowlingItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.BowlingItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BowlingItemHolder drawerHolder=null;
        View view = convertView;

        // A null convertView means a fresh row is needed; otherwise the holder comes back from the
        // recycled view's tag.
        if(view == null){

            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            drawerHolder = new BowlingItemHolder();
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder.BowlerName = (TextView)view.findViewById(R.id.bowler_name);
            drawerHolder.BowlerRuns = (TextView)view.findViewById(R.id.bowler_runs);
            drawerHolder.BowlerOvers = (TextView)view.findViewById(R.id.bowler_overs);
            drawerHolder.BowlerWickets = (TextView)view.findViewById(R.id.bowler_wickets);

            drawerHolder.BowlerEconomy = (TextView)view.findViewById(R.id.bowler_economy);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (BowlingItemHolder)view.getTag();
        }

        // position runs from 0 to the list's size minus one, over the list shared with the
        // superclass.
        BowlingItem dItem = this.BowlingItemList.get(position);

        Log.v("BowlerName", String.valueOf(dItem.getBowlerName()));

        // A null or empty value leaves the TextView's existing text untouched.
        if(dItem.getBowlerName() != null && !dItem.getBowlerName().isEmpty()) {
            drawerHolder.BowlerName.setText(dItem.getBowlerName());
        }

        if(dItem.getBowlerEconomy() != null && !dItem.getBowlerEconomy().isEmpty()) {
            drawerHolder.BowlerEconomy.setText(dItem.getBowlerEconomy());
        }
        if(dItem.getBowlerWickets() != null && !dItem.getBowlerWickets().isEmpty()) {
            drawerHolder.BowlerWickets.setText(dItem.getBowlerWickets());
        }

        if(dItem.getBowlerRuns() != null && !dItem.getBowlerRuns().isEmpty()) {
            drawerHolder.BowlerRuns.setText(dItem.getBowlerRuns());
        }
        if(dItem.getBowlerOvers() != null && !dItem.getBowlerOvers().isEmpty()) {
            drawerHolder.BowlerOvers.setText(dItem.getBowlerOvers());
        }


        return view;
    }

    /**
     * Caches the views found by id so that each inflated row is searched only once.
     */
    private static class BowlingItemHolder {

        TextView BowlerName;
        TextView BowlerRuns;
        TextView BowlerOvers;
        TextView BowlerWickets;
        TextView BowlerEconomy;
        TextView BowlerExtras;

    }

}
