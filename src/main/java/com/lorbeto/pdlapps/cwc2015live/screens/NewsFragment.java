/*
 * Shows news headlines in a ListView, taking its rows from the hosting MainActivity's
 * newsDataList. When the view is made it binds whatever that list already holds and starts
 * DownloadData. DownloadData calls connectWebServices("news") on a worker thread, then
 * populateNewsList on the UI thread, and binds the list again. A null or empty list is shown as
 * one placeholder row, so the screen is never blank. The fragment must be hosted by MainActivity,
 * since both paths cast getActivity() to it.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomNewsAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.NewsItem;

import java.util.ArrayList;

public class NewsFragment extends Fragment {
    ListView news_list;
    CustomNewsAdapter newsAdapter;
    ArrayList<NewsItem> newsDataList;

    public NewsFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.news_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() here is the layout inflated in onCreateView, so the lookup finds the list
        // inside it.
        news_list = (ListView) getView().findViewById(R.id.news_list);
        final MainActivity mn = (MainActivity) getActivity();
        // The download runs in the background; the lines below bind the list as it already stands,
        // and onPostExecute rebinds it when the download ends.
        new DownloadData().execute();
        newsDataList = new ArrayList<NewsItem>();
        newsDataList = mn.newsDataList;
        // Null and empty are handled alike: both fall back to a single placeholder row whose
        // second and third fields are empty strings.
        if (newsDataList != null) {
            if (newsDataList.size() > 0) {
                newsAdapter = new CustomNewsAdapter(getActivity(), R.layout.news_list_item, newsDataList);
                news_list.setAdapter(newsAdapter);
            } else {
                newsDataList = new ArrayList<NewsItem>();
                newsDataList.add(new NewsItem("News Not Available at the Moment.", "", ""));
                newsAdapter = new CustomNewsAdapter(getActivity(), R.layout.news_list_item, newsDataList);
                news_list.setAdapter(newsAdapter);
            }
        } else {
            newsDataList = new ArrayList<NewsItem>();
            newsDataList.add(new NewsItem("News Not Available at the Moment.", "", ""));
            newsAdapter = new CustomNewsAdapter(getActivity(), R.layout.news_list_item, newsDataList);
            news_list.setAdapter(newsAdapter);
        }
    }

    class DownloadData extends AsyncTask<String, String, String> {
        ProgressDialog pDialog;
        /**
         * Set when the task object is created, so every callback uses the activity that hosted the
         * fragment when execute was called.
         */
        MainActivity mn = (MainActivity) getActivity();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(mn);
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading Data...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {

            // Runs off the UI thread; the returned string is ignored by onPostExecute.
            mn.connectWebServices("news");

            return " ";
        }

        @Override
        protected void onPostExecute(String file_url) {
            // A rotation during the download destroyed the activity, and the dialog's window with
            // it.
            if (mn.getSupportFragmentManager().isDestroyed()) {
                return;
            }
            // populateNewsList runs on the UI thread before mn.newsDataList is read below, so the
            // rebinding sees whatever it leaves there.
            mn.populateNewsList();
            pDialog.dismiss();
            // The screen was left meanwhile: it has no list to fill.
            if (!isAdded()) {
                return;
            }
            // Same fallback as in onViewCreated, applied to the list as it stands after the
            // download.
            newsDataList = new ArrayList<NewsItem>();
            newsDataList = mn.newsDataList;
            if (newsDataList != null) {
                if (newsDataList.size() > 0) {
                    newsAdapter = new CustomNewsAdapter(getActivity(), R.layout.news_list_item, newsDataList);
                    news_list.setAdapter(newsAdapter);
                } else {
                    newsDataList = new ArrayList<NewsItem>();
                    newsDataList.add(new NewsItem("News Not Available at the Moment.", "", ""));
                    newsAdapter = new CustomNewsAdapter(getActivity(), R.layout.news_list_item, newsDataList);
                    news_list.setAdapter(newsAdapter);
                }
            } else {
                newsDataList = new ArrayList<NewsItem>();
                newsDataList.add(new NewsItem("News Not Available at the Moment.", "", ""));
                newsAdapter = new CustomNewsAdapter(getActivity(), R.layout.news_list_item, newsDataList);
                news_list.setAdapter(newsAdapter);
            }
        }
    }
}
