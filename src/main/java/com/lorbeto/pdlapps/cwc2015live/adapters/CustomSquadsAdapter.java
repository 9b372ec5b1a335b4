/*
 * Binds squad items to rows with a team name and a team image. A row is inflated and its two child
 * views looked up only when no recycled view is passed, and both are stored in a holder set as the
 * view's tag for reuse. Both fields are written on every call, so recycled rows carry nothing
 * over. The context must be an Activity because getView casts it for its inflater.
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
import com.lorbeto.pdlapps.cwc2015live.utils.SquadsItem;

import java.util.List;

public class  CustomSquadsAdapter extends ArrayAdapter<SquadsItem> {

    Context context;
    List<SquadsItem> SquadsItemList;
    int layoutResID;

    public CustomSquadsAdapter(Context context, int layoutResourceID,
                               List<SquadsItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.SquadsItemList = listItems;
        this.layoutResID = layoutResourceID;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        SquadsItemHolder drawerHolder = null;

        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new SquadsItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.TeamName = (TextView) view
                    .findViewById(R.id.team_name);
            drawerHolder.TeamImage = (ImageView) view
                    .findViewById(R.id.team_image);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (SquadsItemHolder) view.getTag();

        }

        SquadsItem dItem = this.SquadsItemList.get(position);
        drawerHolder.TeamName.setText(dItem.getTeamName());
        // The image getter returns a drawable resource ID, resolved here through the adapter's
        // context rather than the row's resources.
        drawerHolder.TeamImage.setImageDrawable(context.getResources()
                .getDrawable(dItem.getImageTeam()));

        return view;

    }

    private static class SquadsItemHolder {
        TextView TeamName;
        ImageView TeamImage;

    }

}
