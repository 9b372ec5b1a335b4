/*
 * Turns a list of BestBowlingItem records into list rows, one per position, each showing seven
 * text fields for a bowler. getView inflates the row layout only when the list offers no view to
 * reuse. It caches the row's TextViews in a holder stored as the view's tag, and reads them back
 * from that tag when a row is reused. Each field is written only when the item's value is non-null
 * and non-empty.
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
import com.lorbeto.pdlapps.cwc2015live.utils.BestBowlingItem;

import java.util.List;

public class BestBowlingAdapter extends ArrayAdapter<BestBowlingItem> {

    /**
     * Cast to Activity in getView to get a layout inflater, so the adapter expects an Activity
     * context.
     */
    Context context;
    /**
     * The same list is handed to the ArrayAdapter superclass, and rows are read from it by
     * position.
     */
    List<BestBowlingItem> BestBowlingItemList;
    int layoutResID;

    public BestBowlingAdapter(Context context, int layoutResourceID,
                               List<BestBowlingItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.BestBowlingItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BestBowlingItemHolder drawerHolder=null;
        View view = convertView;

        // A null convertView means there is no recycled row, so one is inflated and its views are
        // looked up once; otherwise the holder saved in the tag already points at them.
        if(view == null){

            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            drawerHolder = new BestBowlingItemHolder();
            // Passing parent with attachToRoot false applies the layout's own layout params
            // without adding the row to the list here.
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder.BowlerName = (TextView)view.findViewById(R.id.best_bowler_name);
            drawerHolder.BowlerOppTeam = (TextView)view.findViewById(R.id.best_bowler_opp);
            drawerHolder.BowlerOvers = (TextView)view.findViewById(R.id.best_bowler_overs);
            drawerHolder.BowlerWickets = (TextView)view.findViewById(R.id.best_bowler_wickets);
            drawerHolder.BowlerRuns = (TextView)view.findViewById(R.id.best_bowler_runs);

            drawerHolder.BowlerMaidens = (TextView)view.findViewById(R.id.best_bowler_maidens);
            drawerHolder.BowlerER = (TextView)view.findViewById(R.id.best_bowler_er);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (BestBowlingItemHolder)view.getTag();
        }

        // position comes from the list widget and runs from 0 to the list's size minus one.
        BestBowlingItem dItem = this.BestBowlingItemList.get(position);

        Log.v("BatsmanName", String.valueOf(dItem.getBowlerName()));

        // A null or empty value skips setText, so the TextView keeps whatever text it already
        // held.
        if(dItem.getBowlerName() != null && !dItem.getBowlerName().isEmpty()) {
            drawerHolder.BowlerName.setText(dItem.getBowlerName());
        }
        if(dItem.getBowlerOvers() != null && !dItem.getBowlerOvers().isEmpty()) {
            drawerHolder.BowlerOvers.setText(dItem.getBowlerOvers());
        }

        if(dItem.getBowlerER() != null && !dItem.getBowlerER().isEmpty()) {
            drawerHolder.BowlerER.setText(dItem.getBowlerER());
        }
        if(dItem.getBowlerMaidens() != null && !dItem.getBowlerMaidens().isEmpty()) {
            drawerHolder.BowlerMaidens.setText(dItem.getBowlerMaidens());
        }

        if(dItem.getBowlerOppTeam() != null && !dItem.getBowlerOppTeam().isEmpty()) {
            drawerHolder.BowlerOppTeam.setText(dItem.getBowlerOppTeam());
        }

        if(dItem.getBowlerWickets() != null && !dItem.getBowlerWickets().isEmpty()) {
            drawerHolder.BowlerWickets.setText(dItem.getBowlerWickets());
        }
        if(dItem.getBowlerRuns() != null && !dItem.getBowlerRuns().isEmpty()) {
            drawerHolder.BowlerRuns.setText(dItem.getBowlerRuns());
        }


        return view;
    }

    /**
     * Holds the row's TextViews so the lookups by id run once per inflated row rather than on
     * every bind.
     */
    private static class BestBowlingItemHolder {

        TextView BowlerName;
        TextView BowlerOvers;
        TextView BowlerWickets;
        TextView BowlerRuns;
        TextView BowlerOppTeam;

        TextView BowlerER;
        TextView BowlerMaidens;

    }

}
