package com.lorbeto.pdlapps.cwc2015live.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomFixturesAdapter;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomResultsAdapter;
import com.lorbeto.pdlapps.cwc2015live.data.FixturesData;
import com.lorbeto.pdlapps.cwc2015live.utils.FixtureItem;
import com.lorbeto.pdlapps.cwc2015live.utils.ResultsItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Fixtures and Results Fragment of the application.
 * This is the fragment that loads up data of the fixtures and results to the device
 * from the bundled json and fetches any new  data from the server too.
 */

public class FixturesResultsFragment extends Fragment {

    /**
     * Holds the same list object as the activity's fixtureDataList once populateFixturesList runs,
     * so sorting here also reorders the activity's list.
     */
    List<FixtureItem> fixtureDataList;
    CustomFixturesAdapter fixturesAdapter;
    List<ResultsItem> resultsDataList;
    CustomResultsAdapter resultsAdapter;
    ListView list;
    Button btn_fixtures, btn_results;
    TextView heading;
    JSONObject json1;
    ProgressDialog progress;
    ImageView btn_refresh;
    Boolean run_update = true, active_tab = true;
    Thread myThread = null;

    public FixturesResultsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fixtures_results_fragment, container, false);
        return view;
    }

    /**
     * This function is called when the View is created.
     */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /**
         * Binding and setting up listeners to all required button and views for the application.
         */

        btn_fixtures = (Button) getView().findViewById(R.id.bt_fixtures);
        btn_results = (Button) getView().findViewById(R.id.bt_results);
        heading = (TextView) getView().findViewById(R.id.heading);
        btn_refresh = (ImageView) getView().findViewById(R.id.btn_refresh);
        // "#e75643" marks the active tab and "#2b3a42" the inactive one; the tab handlers and
        // DownloadData keep to the same pair.
        btn_results.setBackgroundColor(Color.parseColor("#2b3a42"));
        btn_fixtures.setBackgroundColor(Color.parseColor("#e75643"));
        list = (ListView) getView().findViewById(R.id.fixtures_results_list);

        /**
         * Loading Appropriate Fixtures data loader function and Results data loader function.
         */

        heading.setText("Fixtures");
        // Both activity lists are filled here because populateResultsLists only reads
        // resultDataList and never reloads it, so the Results tab depends on this call.
        MainActivity mn = (MainActivity) getActivity();
        mn.populateFixturesArrayList();
        mn.populateResultsArrayList();
        populateFixturesList();

        /**
         * Setting up the on click listener for refresh button.
         */

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                new DownloadData().execute();
            }
        });

        /**
         * Setting up the on click listener for Fixtures Tab button.
         */

        btn_fixtures.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                heading.setText("Fixtures");
                btn_results.setBackgroundColor(Color.parseColor("#2b3a42"));
                btn_fixtures.setBackgroundColor(Color.parseColor("#e75643"));
                populateFixturesList();

            }
        });

        /**
         * Setting up the on click listener for  Results Tab button.
         */

        btn_results.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                heading.setText("Results");
                btn_results.setBackgroundColor(Color.parseColor("#e75643"));
                btn_fixtures.setBackgroundColor(Color.parseColor("#2b3a42"));
                populateResultsLists();

            }
        });

    }

    /**
     * Loading fixtures from the main activity's list in to the listview.
     * Sorting the fixtures by their Date before rendering them.
     */

    public void populateFixturesList() {
        // Set only when the fixtures list is rendered.
        active_tab = true;

        // The list is looked up again on every call, so it follows the fragment's current view.
        list = (ListView) getView().findViewById(R.id.fixtures_results_list);
        fixtureDataList = new ArrayList<FixtureItem>();
        MainActivity ma = ((MainActivity) getActivity());
        // Plain assignment replaces the empty list created above, so this field and the activity's
        // field refer to one list and the sort below reorders it in place.
        fixtureDataList = ma.fixtureDataList;


        Collections.sort(fixtureDataList, new Comparator<FixtureItem>() {
            @Override
            public int compare(FixtureItem o1, FixtureItem o2) {
                // The date text must match this pattern, for example "Feb 14 , 2015" with a space
                // before the comma; month names are parsed in the device's default locale.
                SimpleDateFormat f = new SimpleDateFormat
                        ("MMM dd , yyyy");
                try {
                    Date d1 = f.parse(o1.getFixtureDate());
                    Date d2 = f.parse(o2.getFixtureDate());

                    return d1.compareTo(d2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unparseable dates fall back to plain text order.
                return (o1.getFixtureDate()).compareTo(o2.getFixtureDate());

            }
        });
        fixturesAdapter = new CustomFixturesAdapter(getActivity(), R.layout.fixtures_list_item, fixtureDataList);
        list.setAdapter(fixturesAdapter);
    }

    /**
     * Loading up the results from the main activity's list in to the listview.
     * Sorting the results by their Dates before rendering them.
     */


    public void populateResultsLists() {

        list = (ListView) getView().findViewById(R.id.fixtures_results_list);
        resultsDataList = new ArrayList<ResultsItem>();
        MainActivity ma = ((MainActivity) getActivity());
        // Same sharing as for fixtures: the sort reorders the activity's resultDataList itself.
        resultsDataList = ma.resultDataList;


        Collections.sort(resultsDataList, new Comparator<ResultsItem>() {
            @Override
            public int compare(ResultsItem o1, ResultsItem o2) {
                SimpleDateFormat f = new SimpleDateFormat
                        ("MMM dd , yyyy");
                try {
                    Date d1 = f.parse(o1.getResultsImageDate());
                    Date d2 = f.parse(o2.getResultsImageDate());

                    return d1.compareTo(d2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unparseable dates fall back to plain text order.
                return (o1.getResultsImageDate()).compareTo(o2.getResultsImageDate());

            }
        });
        resultsAdapter = new CustomResultsAdapter(getActivity(), R.layout.results_list_item, resultsDataList);
        list.setAdapter(resultsAdapter);
    }

    /**
     * This is the update function that is used to refresh the fixtures data by fetching the recent
     * matches and loading the latest fixtures data in to the listview.
     */

    public void update(final View v) {
        Log.v("Thread_Update_Inside", "true");
        // The flag is read once on the calling thread and again inside the UI runnable, so a
        // change made in between still stops the refresh.
        if (run_update) {
            MainActivity mn = ((MainActivity) getActivity());
            // This blocking fetch runs on the caller's thread, so update is called from a worker
            // thread and only the view work is posted to the UI thread.
            mn.connectWebServices("recent");


            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (run_update) {

                        Log.v("Thread_Update_Inside_ROUIT", "true");

                        list = (ListView) v.findViewById(R.id.fixtures_results_list);
                        fixtureDataList = new ArrayList<FixtureItem>();
                        // Reads fixtures through FixturesData rather than from the activity's
                        // list; a null or empty result hides the list instead of showing an empty
                        // one.
                        fixtureDataList = FixturesData.getFixturesData(getActivity().getApplicationContext());
                        if (fixtureDataList != null) {
                            if (fixtureDataList.size() > 0) {
                                fixturesAdapter = new CustomFixturesAdapter(getActivity(), R.layout.fixtures_list_item, fixtureDataList);
                                list.setVisibility(View.VISIBLE);
                                list.setAdapter(fixturesAdapter);
                            } else {
                                list.setVisibility(View.GONE);
                            }
                        } else {
                            list.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs a single update of the data while showing a progress dialog.
     */

    class CountDownRunner implements Runnable {
        View current_view;

        public CountDownRunner(View view) {
            current_view = view;
        }

        public void run() {
            // The dialog is shown before the update and dismissed afterwards, and because
            // exceptions from update are caught in between, the dismiss step is still reached.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    progress.setTitle("Loading");
                    progress.setMessage("Wait while loading...");
                    progress.show();
                }
            });
            try {
                if (run_update) {

                    update(current_view);
                    Log.v("Thread_While_Inside", "true");

                }

            } catch (Exception e) {
                // Any failure marks this thread as interrupted so its state shows that the run
                // ended early.
                Thread.currentThread().interrupt();
            }
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    progress.dismiss();
                }
            });
            Log.v("Thread_While_Outside", "true");
        }
    }

    /**
     * Initiating a new thread to connect to the web service and then populating the global shared preferences.
     * Thereby modifying the content of the fixtures data arraylist with seasonal fixtures data from the webservice.
     */

    class DownloadData extends AsyncTask<String, String, String> {
        ProgressDialog pDialog;
        /**
         * Captured when the task is constructed, which happens in the refresh click handler on the
         * UI thread.
         */
        MainActivity mn = ((MainActivity) getActivity());

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            // Not cancelable, so the user cannot close the dialog while the season data is
            // downloading.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading Latest Fixtures and Results Data...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // Runs off the UI thread; the returned string is not used by onPostExecute.
            mn.connectWebServices("season");
            return " ";
        }

        /**
         * Runs on the UI thread after the download, unless the activity is gone; it switches back
         * to the Fixtures tab, rebuilds both activity lists from stored data and then renders
         * fixtures if the screen is still shown.
         */
        @Override
        protected void onPostExecute(String id) {
            // A rotation during the download destroyed the activity, and the dialog's window with
            // it.
            if (mn.getSupportFragmentManager().isDestroyed()) {
                return;
            }
            heading.setText("Fixtures");
            btn_results.setBackgroundColor(Color.parseColor("#2b3a42"));
            btn_fixtures.setBackgroundColor(Color.parseColor("#e75643"));
            mn.populateFixturesArrayList();
            mn.populateResultsArrayList();
            // The screen was left meanwhile: it has no list to fill.
            if (isAdded()) {
                populateFixturesList();
            }
            pDialog.dismiss();
        }
    }

}
