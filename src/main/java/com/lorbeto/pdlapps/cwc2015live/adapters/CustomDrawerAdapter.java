/*
 * Turns a list of DrawerItem venues into list rows. The constructor keeps the context, the list
 * and the layout id. For a new row, getView inflates the layout once, finds its five child views,
 * caches them in a holder stored as the view's tag, and then fills them from the item at the row's
 * position. A recycled row reuses the holder from its tag, so the layout must contain all five
 * ids.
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
import com.lorbeto.pdlapps.cwc2015live.utils.DrawerItem;

import java.util.List;

/**
 * Binds each DrawerItem (a venue) to a row with its image, stadium, city, country and capacity.
 */
public class CustomDrawerAdapter extends ArrayAdapter<DrawerItem> {

    /**
     * Must be an Activity, because getView casts it to get a LayoutInflater.
     */
    Context context;
    /**
     * getView reads rows from this reference by position rather than through getItem, so it must
     * stay the list that was handed to the superclass.
     */
    List<DrawerItem> drawerItemList;
    int layoutResID;

    public CustomDrawerAdapter(Context context, int layoutResourceID,
                               List<DrawerItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.drawerItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItemHolder drawerHolder = null;
        View view = convertView;

        if (view == null) {
            // The context must be an Activity; any other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new DrawerItemHolder();
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder.ItemImage = (ImageView) view.findViewById(R.id.venue_image);
            drawerHolder.ItemStadium = (TextView) view.findViewById(R.id.venue_stadium);
            drawerHolder.ItemCity = (TextView) view.findViewById(R.id.venue_city);
            drawerHolder.ItemCountry = (TextView) view.findViewById(R.id.venue_country);
            drawerHolder.ItemCapacity = (TextView) view.findViewById(R.id.venue_capacity);

            // The holder is stored on the tag so recycled rows skip findViewById.
            view.setTag(drawerHolder);

        } else {
            drawerHolder = (DrawerItemHolder) view.getTag();
        }

        // Indexed by the position the ListView asks for, which ranges over the superclass's count,
        // so this list and the superclass's list must hold the same items.
        DrawerItem dItem = this.drawerItemList.get(position);

        drawerHolder.ItemImage.setImageDrawable(view.getResources().getDrawable(dItem.getItemImageResID()));
        drawerHolder.ItemStadium.setText(dItem.getItemStadium());
        drawerHolder.ItemCity.setText(dItem.getItemCity());
        drawerHolder.ItemCountry.setText(dItem.getItemCountry());
        // The capacity is appended to a fixed label, so a capacity of 40000 shows as "Capacity:
        // 40000".
        drawerHolder.ItemCapacity.setText("Capacity: " + dItem.getItemCapacity());

        return view;
    }

    /**
     * Static, so a holder carries no reference to the adapter it was made by.
     */
    private static class DrawerItemHolder {

        ImageView ItemImage;
        TextView ItemStadium;
        TextView ItemCity;
        TextView ItemCountry;
        TextView ItemCapacity;

    }

}
