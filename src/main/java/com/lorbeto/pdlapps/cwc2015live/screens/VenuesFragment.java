/*
 * Shows the cricket venues of one host country at a time in a list, with two buttons to switch
 * between Australia and New Zealand. onCreateView only inflates the layout. onViewCreated finds
 * the views, loads the Australian list as the default and attaches the click handlers. Each click
 * recolours both buttons so the chosen one gets the lighter shade, builds a new list of seven
 * DrawerItem entries and puts a new CustomDrawerAdapter for it on the ListView. The fields carry
 * the views, the current list and the adapter from the lifecycle call into the click handlers.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomDrawerAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class VenuesFragment extends Fragment {

     ListView venueList;
     Button btn_aus, btn_nz;
     TextView text;
     List<DrawerItem> venueDataList;
    CustomDrawerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false lets the container supply layout parameters without attaching the view,
        // since the fragment framework adds the returned view itself.
        View v = inflater.inflate(R.layout.venues_fragment, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is created fresh on every view creation, so a recreated view starts from seven
        // entries rather than adding to an old list.
        venueDataList = new ArrayList<DrawerItem>();

        // getView() returns the view from onCreateView, which the framework sets before calling
        // onViewCreated, so these lookups depend on that order.
        venueList = (ListView)getView().findViewById(R.id.venue_list);

        btn_aus = (Button)getView().findViewById(R.id.bt_aus);
        btn_nz = (Button)getView().findViewById(R.id.bt_nz);

        // Australia starts selected: #af96d0 marks the chosen button and #2b3a42 the other, the
        // same pair the click handlers swap.
        btn_nz.setBackgroundColor(Color.parseColor("#2b3a42"));
        btn_aus.setBackgroundColor(Color.parseColor("#af96d0"));

        // Each entry is country, city, stadium, capacity as display text with thousands
        // separators, and the drawable shown for it.
        venueDataList.add(new DrawerItem("Australia", "Adelaide", "Adelaide Oval","53,500", R.drawable.adelaide_oval));
        venueDataList.add(new DrawerItem("Australia", "Sydney", "Sydney Cricket Ground", "48,000", R.drawable.scg));
        venueDataList.add(new DrawerItem("Australia", "Melbourne", "Melbourne Cricket Ground", "100,024",R.drawable.mcg));
        venueDataList.add(new DrawerItem("Australia", "Brisbane", "The Gabba", "42,000",R.drawable.gabba));
        venueDataList.add(new DrawerItem("Australia", "Perth", "WACA Ground", "24,500", R.drawable.waca));
        venueDataList.add(new DrawerItem("Australia", "Hobart, TAS", "Bellerive Oval", "20,000",R.drawable.hobart));
        venueDataList.add(new DrawerItem("Australia", "Canberra, ACT", "Manuka Oval", "13,550",R.drawable.manuka_oval));

        // The adapter draws each entry with the venue_list_item row layout.
        adapter = new CustomDrawerAdapter(getActivity(), R.layout.venue_list_item, venueDataList);

        venueList.setAdapter(adapter);

        btn_aus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeats the setup from onViewCreated exactly, so switching back gives the same
                // colours and the same seven rows as the first display.
                btn_nz.setBackgroundColor(Color.parseColor("#2b3a42"));
                btn_aus.setBackgroundColor(Color.parseColor("#af96d0"));

                // A new list and a new adapter replace the old ones instead of clearing and
                // refilling them, and setAdapter makes the ListView redraw from the new adapter.
                venueDataList = new ArrayList<DrawerItem>();

                venueDataList.add(new DrawerItem("Australia", "Adelaide", "Adelaide Oval","53,500",R.drawable.adelaide_oval));
                venueDataList.add(new DrawerItem("Australia", "Sydney", "Sydney Cricket Ground", "48,000",R.drawable.scg));
                venueDataList.add(new DrawerItem("Australia", "Melbourne", "Melbourne Cricket Ground", "100,024",R.drawable.mcg));
                venueDataList.add(new DrawerItem("Australia", "Brisbane", "The Gabba", "42,000",R.drawable.gabba));
                venueDataList.add(new DrawerItem("Australia", "Perth", "WACA Ground", "24,500",R.drawable.waca));
                venueDataList.add(new DrawerItem("Australia", "Hobart, TAS", "Bellerive Oval", "20,000",R.drawable.hobart));
                venueDataList.add(new DrawerItem("Australia", "Canberra, ACT", "Manuka Oval", "13,550",R.drawable.manuka_oval));

                adapter = new CustomDrawerAdapter(getActivity(), R.layout.venue_list_item, venueDataList);

                venueList.setAdapter(adapter);

            }
        });

        btn_nz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_nz.setBackgroundColor(Color.parseColor("#af96d0"));
                btn_aus.setBackgroundColor(Color.parseColor("#2b3a42"));

                // Same field order as the Australian entries, seven New Zealand venues, each with
                // its own drawable.
                venueDataList = new ArrayList<DrawerItem>();

                venueDataList.add(new DrawerItem("New Zealand", "Aukland", "Eden Park", "50,000",R.drawable.eden_park));
                venueDataList.add(new DrawerItem("New Zealand", "Hamilton", "Seddon Park", "12,000",R.drawable.seddon_park));
                venueDataList.add(new DrawerItem("New Zealand", "Napier", "McLean Park", "20,000",R.drawable.mclean_park));
                venueDataList.add(new DrawerItem("New Zealand", "Wellington", "Wellington Regional", "33,000",R.drawable.wellington_regional));
                venueDataList.add(new DrawerItem("New Zealand", "Nelson", "Saxton Oval", "5,000",R.drawable.saxton_oval));
                venueDataList.add(new DrawerItem("New Zealand", "Christchurch", "Hagley Oval", "20,000",R.drawable.hagel_oval));
                venueDataList.add(new DrawerItem("New Zealand", "Dunedin", "University Oval", "6,000",R.drawable.unicersity));

                adapter = new CustomDrawerAdapter(getActivity(), R.layout.venue_list_item, venueDataList);

                venueList.setAdapter(adapter);

            }
        });

    }

}
