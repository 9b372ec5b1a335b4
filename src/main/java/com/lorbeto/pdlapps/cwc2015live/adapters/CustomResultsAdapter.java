/*
 * Binds each match-result item to a list row showing two team images, a winner flag, the day and
 * month split from a date string, and a description. getView inflates the row layout only when no
 * reusable view is passed. It caches the row's child views in a holder stored as the view's tag,
 * and on later calls reads them back from the tag instead of looking them up again. Every field is
 * written on every call, so a recycled row keeps nothing from its earlier item. The context must
 * be an Activity, since getView casts it to get a layout inflater.
 */
package com.lorbeto.pdlapps.cwc2015live.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.ResultsItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CustomResultsAdapter extends ArrayAdapter<ResultsItem> {

    Context context;
    /**
     * Same list passed to the superclass; getView reads items from it by position.
     */
    List<ResultsItem> resultsItemList;
    int layoutResID;

    public CustomResultsAdapter(Context context, int layoutResourceID,
                                List<ResultsItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.resultsItemList = listItems;
        this.layoutResID = layoutResourceID;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ResultsItemHolder drawerHolder = null;

        // A null convertView means no row is free to reuse, so one is inflated with attachToRoot
        // false, leaving the list to attach it.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new ResultsItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.ResultsImageTeam1 = (ImageView) view
                    .findViewById(R.id.results_team_1);

            drawerHolder.ResultsImageTeam2 = (ImageView) view
                    .findViewById(R.id.results_team_2);

            drawerHolder.ResultsImageTeamWinner = (ImageView) view
                    .findViewById(R.id.results_winner_flag);

            drawerHolder.ResultsImageDate = (TextView) view
                    .findViewById(R.id.results_date);

            drawerHolder.ResultsImageMonth = (TextView) view
                    .findViewById(R.id.results_date_month);

            drawerHolder.ResultsDesc = (TextView) view
                    .findViewById(R.id.results_desc);
            view.setTag(drawerHolder);

        } else {
            drawerHolder = (ResultsItemHolder) view.getTag();

        }

        ResultsItem dItem = this.resultsItemList.get(position);

        drawerHolder.ResultsDesc.setText(dItem.getResultsDesc());
        // Each image getter returns a drawable resource ID, resolved here through the row's
        // resources.
        drawerHolder.ResultsImageTeam1.setImageDrawable(view.getResources()
                .getDrawable(dItem.getResultsImageTeam1()));

        drawerHolder.ResultsImageTeam2.setImageDrawable(view.getResources()
                .getDrawable(dItem.getResultsImageTeam2()));

        drawerHolder.ResultsImageTeamWinner.setImageDrawable(view.getResources()
                .getDrawable(dItem.getResultsImageTeamWinner()));

        // The launcher icon stands for "no winner", so the flag is hidden
        if(view.getResources()
                .getDrawable(dItem.getResultsImageTeamWinner()).getConstantState().equals(view.getResources()
                .getDrawable(R.drawable.ic_launcher).getConstantState())
                ){
            // INVISIBLE rather than GONE keeps the flag's space in the row.
            drawerHolder.ResultsImageTeamWinner.setVisibility(View.INVISIBLE);
        } else {
            // Set on every call because a recycled row may still have the flag hidden from an
            // earlier item.
            drawerHolder.ResultsImageTeamWinner.setVisibility(View.VISIBLE);
        }

        try {

            String dateStr = dItem.getResultsImageDate();
            // The pattern expects a month name, the day, a space-comma-space, and a year, with
            // month names matched in the device's default locale; any other shape throws
            // ParseException into the catch below.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd , yyyy");
            Date date = sdf.parse(dateStr);

            // The day comes back as two zero-padded digits and the month as its abbreviated name.
            String strDay = (String) DateFormat.format("dd", date);
            String strMonth = (String) DateFormat.format("MMM", date);
            drawerHolder.ResultsImageMonth.setText(strMonth);
            drawerHolder.ResultsImageDate.setText(strDay);

        } catch (Exception e) {
            // A string that fails to parse is logged, and the row shows no date rather than the
            // one a recycled row still holds.
            e.printStackTrace();
            drawerHolder.ResultsImageMonth.setText("");
            drawerHolder.ResultsImageDate.setText("");
        }

        return view;

    }

    /**
     * Holds one row's child views so rebinding skips findViewById; static, so it keeps no
     * reference to the adapter.
     */
    private static class ResultsItemHolder {

        ImageView ResultsImageTeam1;
        ImageView ResultsImageTeam2;
        ImageView ResultsImageTeamWinner;
        TextView ResultsImageDate;
        TextView ResultsImageMonth;
        TextView ResultsDesc;
    }

}
