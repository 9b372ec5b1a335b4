/*
 * Binds a list of CommentaryItem records to rows with a comment, an over label and a runs label.
 * Rows are inflated only when no recycled view is offered, and their three TextViews are cached in
 * a holder kept in the tag. Unlike the plain guards in the other adapters, each field here is
 * either filled and made visible, or hidden when its value is null or empty. A recycled row
 * therefore never shows a field that the current item lacks.
 */
package com.lorbeto.pdlapps.cwc2015live.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.CommentaryItem;

import java.util.List;

public class CustomCommentryAdapter extends ArrayAdapter<CommentaryItem> {

    Context context;
    List<CommentaryItem> CommentaryItemList;
    int layoutResID;

    public CustomCommentryAdapter(Context context, int layoutResourceID,
                               List<CommentaryItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.CommentaryItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentaryItemHolder drawerHolder=null;
        View view = convertView;

        // With no recycled row, the layout is inflated and its views are found once; a reused row
        // supplies its holder through the tag.
        if(view == null){

            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            drawerHolder = new CommentaryItemHolder();
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder.CommentaryComment = (TextView)view.findViewById(R.id.commentary_comment);
            drawerHolder.CommentaryOver = (TextView)view.findViewById(R.id.commentary_overs);
            drawerHolder.CommentaryRuns = (TextView)view.findViewById(R.id.commentary_runs);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (CommentaryItemHolder)view.getTag();
        }

        CommentaryItem dItem = this.CommentaryItemList.get(position);

        // INVISIBLE rather than GONE keeps the space the field takes in the layout while hiding
        // its content.
        if(dItem.getCommentaryComment() != null && !dItem.getCommentaryComment().isEmpty()) {
            drawerHolder.CommentaryComment.setText(dItem.getCommentaryComment());
            // Visibility has to be restored here because a recycled row may have hidden this view
            // for an earlier item.
            drawerHolder.CommentaryComment.setVisibility(View.VISIBLE);
        } else {
            drawerHolder.CommentaryComment.setVisibility(View.INVISIBLE);
        }
        if(dItem.getCommentaryOver() != null && !dItem.getCommentaryOver().isEmpty()) {
            drawerHolder.CommentaryOver.setText(dItem.getCommentaryOver());
            drawerHolder.CommentaryOver.setVisibility(View.VISIBLE);
        } else {
            drawerHolder.CommentaryOver.setVisibility(View.INVISIBLE);
        }
        if(dItem.getCommentaryRuns() != null && !dItem.getCommentaryRuns().isEmpty()) {
            drawerHolder.CommentaryRuns.setText(dItem.getCommentaryRuns());
            drawerHolder.CommentaryRuns.setVisibility(View.VISIBLE);
        } else {
            drawerHolder.CommentaryRuns.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * Caches the three TextViews so they are looked up by id only when a row is inflated.
     */
    private static class CommentaryItemHolder {

        TextView CommentaryComment;
        TextView CommentaryRuns;
        TextView CommentaryOver;

    }

}
