/*
 * Binds a list of BattingItem records to batting rows showing name, fours, sixes, runs, balls,
 * strike rate and a dismissal line. Rows are inflated only when no recycled view is offered, and
 * their seven TextViews are cached in a holder kept in the view's tag. The name and the numeric
 * fields are set only for non-null, non-empty values. The dismissal line and the text colours are
 * set on every call, chosen by whether the item reports the batsman as dismissed.
 */
package com.lorbeto.pdlapps.cwc2015live.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.BattingItem;

import java.util.List;

public class CustomBatsmanAdapter extends ArrayAdapter<BattingItem> {

    /**
     * Cast to Activity in getView to obtain the layout inflater, so an Activity context is
     * expected.
     */
    Context context;
    List<BattingItem> BattingItemList;
    int layoutResID;

    public CustomBatsmanAdapter(Context context, int layoutResourceID,
                             List<BattingItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.BattingItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BattingItemHolder drawerHolder=null;
        View view = convertView;

        // With no recycled row, the layout is inflated and its views are found once; a reused row
        // brings its holder back through the tag.
        if(view == null){

            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            drawerHolder = new BattingItemHolder();
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder.BatsmanName = (TextView)view.findViewById(R.id.batsman_name);
            drawerHolder.BatsmanFours = (TextView)view.findViewById(R.id.batsman_fours);
            drawerHolder.BatsmanSixes = (TextView)view.findViewById(R.id.batsman_sixes);
            drawerHolder.BatsmanRuns = (TextView)view.findViewById(R.id.batsman_runs);
            drawerHolder.BatsmanBalls = (TextView)view.findViewById(R.id.batsman_balls);
            drawerHolder.BatsmanStrikeRate = (TextView)view.findViewById(R.id.batsman_strikerate);
            drawerHolder.BatsmanDismissal = (TextView)view.findViewById(R.id.batsman_dismissal_detail);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (BattingItemHolder)view.getTag();
        }

        // Looked up by position in the same list that was given to the ArrayAdapter superclass.
        BattingItem dItem = this.BattingItemList.get(position);

        Log.v("BatsmanName", String.valueOf(dItem.getBatsmanName()));

        // A null or empty value skips the setText call, so the field keeps the text it held
        // before.
        if(dItem.getBatsmanName() != null && !dItem.getBatsmanName().isEmpty()) {
            drawerHolder.BatsmanName.setText(dItem.getBatsmanName());
        }
        if(dItem.getBatsmanFours() != null && !dItem.getBatsmanFours().isEmpty()) {
            drawerHolder.BatsmanFours.setText(dItem.getBatsmanFours());
        }

        if(dItem.getBatsmanSixes() != null && !dItem.getBatsmanSixes().isEmpty()) {
            drawerHolder.BatsmanSixes.setText(dItem.getBatsmanSixes());
        }
        if(dItem.getBatsmanRuns() != null && !dItem.getBatsmanRuns().isEmpty()) {
            drawerHolder.BatsmanRuns.setText(dItem.getBatsmanRuns());
        }

        if(dItem.getBatsmanStrikeRate() != null && !dItem.getBatsmanStrikeRate().isEmpty()) {
            drawerHolder.BatsmanStrikeRate.setText(dItem.getBatsmanStrikeRate());
        }
        if(dItem.getBatsmanBalls() != null && !dItem.getBatsmanBalls().isEmpty()) {
            drawerHolder.BatsmanBalls.setText(dItem.getBatsmanBalls());
        }

        // Batsmen still at the crease are highlighted
        if(!(dItem.getBatsmanisDismissed())) {
            // A not-out row shows fixed text in place of the item's dismissal string and paints
            // six fields in one colour, parsed from an RGB hex string. The dismissal view's own
            // colour is left as it is.
            drawerHolder.BatsmanDismissal.setText("Not Out");
            drawerHolder.BatsmanName.setTextColor(Color.parseColor("#1C90C9"));
            drawerHolder.BatsmanFours.setTextColor(Color.parseColor("#1C90C9"));
            drawerHolder.BatsmanSixes.setTextColor(Color.parseColor("#1C90C9"));
            drawerHolder.BatsmanRuns.setTextColor(Color.parseColor("#1C90C9"));
            drawerHolder.BatsmanStrikeRate.setTextColor(Color.parseColor("#1C90C9"));
            drawerHolder.BatsmanBalls.setTextColor(Color.parseColor("#1C90C9"));
        } else {
            // The dismissal text is taken as-is from the item, without the null and empty checks
            // used for the fields above.
            drawerHolder.BatsmanDismissal.setText(dItem.getBatsmanDismissal());
            // A recycled row may carry a not-out highlight: the six views go back to the layout's
            // colour, which the dismissal view keeps.
            drawerHolder.BatsmanName.setTextColor(drawerHolder.BatsmanDismissal.getTextColors());
            drawerHolder.BatsmanFours.setTextColor(drawerHolder.BatsmanDismissal.getTextColors());
            drawerHolder.BatsmanSixes.setTextColor(drawerHolder.BatsmanDismissal.getTextColors());
            drawerHolder.BatsmanRuns.setTextColor(drawerHolder.BatsmanDismissal.getTextColors());
            drawerHolder.BatsmanStrikeRate.setTextColor(drawerHolder.BatsmanDismissal.getTextColors());
            drawerHolder.BatsmanBalls.setTextColor(drawerHolder.BatsmanDismissal.getTextColors());
        }

        return view;
    }

    /**
     * Caches the seven TextViews of an inflated row so getView finds them by id only once per row.
     */
    private static class BattingItemHolder {

        TextView BatsmanName;
        TextView BatsmanFours;
        TextView BatsmanSixes;
        TextView BatsmanRuns;
        TextView BatsmanStrikeRate;
        TextView BatsmanBalls;
        TextView BatsmanDismissal;

    }

}
