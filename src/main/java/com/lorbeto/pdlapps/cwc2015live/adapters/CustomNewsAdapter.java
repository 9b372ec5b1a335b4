/*
 * Binds a list of NewsItem records to rows showing a title and a description. A row is inflated
 * only when no recycled one is offered, and both TextViews are cached in a holder kept in the
 * view's tag.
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
import com.lorbeto.pdlapps.cwc2015live.utils.NewsItem;

import java.util.List;

public class CustomNewsAdapter extends ArrayAdapter<NewsItem> {

    Context context;
    List<NewsItem> newsItemList;
    int layoutResID;

    public CustomNewsAdapter(Context context, int layoutResourceID,
                           List<NewsItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.newsItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItemHolder drawerHolder=null;
        View view = convertView;

        // A reused row skips inflation and the id lookups by reading its holder from the tag.
        if(view == null){

            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            drawerHolder = new NewsItemHolder();
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder.NewsTitle = (TextView)view.findViewById(R.id.news_title);
            drawerHolder.NewsDesc = (TextView)view.findViewById(R.id.news_desc);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (NewsItemHolder)view.getTag();
        }

        NewsItem dItem = this.newsItemList.get(position);

        // Both texts are set on every bind, replacing whatever a recycled row showed before.
        drawerHolder.NewsTitle.setText(dItem.getNewsTitle());
        drawerHolder.NewsDesc.setText(dItem.getNewsDesc());

        return view;
    }

    /**
     * Caches the title and description views of an inflated row.
     */
    private static class NewsItemHolder {

        TextView NewsTitle;
        TextView NewsDesc;

    }

}
