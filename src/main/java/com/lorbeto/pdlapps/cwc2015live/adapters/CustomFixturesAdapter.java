/*
 * Binds a list of FixtureItem records to fixture rows with two team images plus date, time and
 * venue text. Rows are inflated only when no recycled view exists, and the five views are cached
 * in a holder kept in the view's tag. Every field is overwritten on each bind, so recycled rows
 * carry nothing over from an earlier item.
 */
package com.lorbeto.pdlapps.cwc2015live.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.FixtureItem;

import java.util.List;

public class CustomFixturesAdapter extends ArrayAdapter<FixtureItem> {

    Context context;
    List<FixtureItem> fixtureItemList;
    int layoutResID;

    public CustomFixturesAdapter(Context context, int layoutResourceID,
                           List<FixtureItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.fixtureItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FixtureItemHolder drawerHolder=null;
        View view = convertView;

        // A null convertView means a new row is inflated; otherwise the holder stored in its tag
        // is reused.
        if(view == null){

            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            drawerHolder = new FixtureItemHolder();
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder.ImageTeamA = (ImageView)view.findViewById(R.id.fixtures_team_1);
            drawerHolder.ImageTeamB = (ImageView)view.findViewById(R.id.fixtures_team_2);
            drawerHolder.FixtureDate = (TextView)view.findViewById(R.id.fixture_date);
            drawerHolder.FixtureTime = (TextView)view.findViewById(R.id.fixture_time);
            drawerHolder.FixtureVenue = (TextView)view.findViewById(R.id.fixture_venue);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (FixtureItemHolder)view.getTag();
        }

        FixtureItem dItem = this.fixtureItemList.get(position);

        // getImageTeamA and getImageTeamB supply drawable resource ids, which are resolved through
        // the row's Resources. An id that names no drawable makes getDrawable throw
        // Resources.NotFoundException.
        drawerHolder.ImageTeamA.setImageDrawable(view.getResources().getDrawable(dItem.getImageTeamA()));
        drawerHolder.ImageTeamB.setImageDrawable(view.getResources().getDrawable(dItem.getImageTeamB()));
        // The text fields are set without checks, so whatever the item holds replaces the row's
        // previous text.
        drawerHolder.FixtureDate.setText(dItem.getFixtureDate());
        drawerHolder.FixtureTime.setText(dItem.getFixtureTime());
        drawerHolder.FixtureVenue.setText(dItem.getFixtureVenue());

        return view;
    }

    /**
     * Holds the two ImageViews and three TextViews of one inflated row.
     */
    private static class FixtureItemHolder {

        ImageView ImageTeamA;
        ImageView ImageTeamB;
        TextView FixtureDate;
        TextView FixtureTime;
        TextView FixtureVenue;

    }

}
