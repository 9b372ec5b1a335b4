/*
 * Binds a list of PlayersItem records to rows that show a player's name. Rows are inflated only
 * when no recycled view is given, with the image and name views cached in a holder stored in the
 * tag. The image view is hidden on every bind, so only the name is shown.
 */
package com.lorbeto.pdlapps.cwc2015live.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.PlayersItem;

import java.util.List;

public class CustomPlayersAdapter extends ArrayAdapter<PlayersItem> {

    Context context;
    List<PlayersItem> PlayersItemList;
    int layoutResID;

    public CustomPlayersAdapter(Context context, int layoutResourceID,
                             List<PlayersItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.PlayersItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayersItemHolder drawerHolder=null;
        View view = convertView;

        // With no recycled row, the layout is inflated and its views are found once; otherwise
        // they come from the holder in the tag.
        if(view == null){

            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            drawerHolder = new PlayersItemHolder();
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder.TeamImage = (ImageView)view.findViewById(R.id.player_image);
            drawerHolder.TeamName = (TextView)view.findViewById(R.id.player_name);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (PlayersItemHolder)view.getTag();
        }

        PlayersItem dItem = this.PlayersItemList.get(position);

        Log.v("PlayerName", String.valueOf(dItem.getPlayerName()));

        // GONE removes the image from layout as well as from sight, and it is applied to every
        // row, whether new or recycled.
        drawerHolder.TeamImage.setVisibility(View.GONE);

        // Only a non-null, non-empty name is written; otherwise the TextView's text is left
        // untouched.
        if(dItem.getPlayerName() != null && !dItem.getPlayerName().isEmpty()) {
            drawerHolder.TeamName.setText(dItem.getPlayerName());
        }

        return view;
    }

    /**
     * TeamImage and TeamName hold the views found by player_image and player_name.
     */
    private static class PlayersItemHolder {

        ImageView TeamImage;
        TextView TeamName;

    }

}
