/*
 * Shows a menu of statistic categories, each a button that swaps content_frame to the matching
 * list screen after clearing the back stack. Two tabs, bt_prev and bt_current, toggle which
 * category buttons are visible and save "prev" or "curr" under "StatsScreen" through StoreData.
 * Actions of the current mode are gated on the clock: before a fixed count of seconds, a dialog is
 * shown in their place. DownloadData refreshes stats through
 * MainActivity.connectWebServices("stats"). It runs on view creation only while the activity's
 * statsRefresh flag is set, and again whenever the refresh image is tapped.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.BestBowlingAdapter;
import com.lorbeto.pdlapps.cwc2015live.utils.BestBowlingItem;
import com.lorbeto.pdlapps.cwc2015live.utils.CurrentDialogClass;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;

public class StatsFragment extends Fragment {

    /**
     * Buttons despite the tv_ prefix; all are wired as click targets in onViewCreated.
     */
    Button tv_highest_indi_score, tv_best_bowling_score,
            tv_most_wickets, tv_most_catches, tv_leading_runs_scorer, tv_most_stumpings,
            tv_most_fours, tv_most_sixes, bt_current, bt_prev;
    ListView list;
    ImageView btn_refresh;
    BestBowlingAdapter bestBowlingAdapter;
    ArrayList<BestBowlingItem> bestBowlingItems;
    /**
     * Visible only while DownloadData runs, with btn_refresh hidden in its place.
     */
    ProgressBar progress_bar;

    public StatsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_stats, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btn_refresh = (ImageView) getView().findViewById(R.id.btn_refresh);
        // Found through the view argument, which is the same view getView() returns here.
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.INVISIBLE);

        // The fragment must be hosted by MainActivity, whose statsRefresh flag decides whether the
        // download starts at once.
        final MainActivity mn=(MainActivity)getActivity();
        // statsRefresh is cleared by the download, so a later view creation skips the automatic
        // fetch while it stays false; the refresh image still fetches on demand.
        if(mn.statsRefresh)
        new DownloadData().execute();

        bt_prev = (Button) getView().findViewById(R.id.bt_prev);
        bt_current = (Button) getView().findViewById(R.id.bt_current);
        tv_highest_indi_score = (Button) getView().findViewById(R.id.tv_highest_indi_score);
        tv_best_bowling_score = (Button) getView().findViewById(R.id.tv_best_bowling_score);
        tv_most_wickets = (Button) getView().findViewById(R.id.tv_most_wickets);
        tv_most_catches = (Button) getView().findViewById(R.id.tv_most_catches);
        tv_leading_runs_scorer = (Button) getView().findViewById(R.id.tv_leading_runs_scorer);
        tv_most_stumpings = (Button) getView().findViewById(R.id.tv_most_stumpings);
        tv_most_fours = (Button) getView().findViewById(R.id.tv_most_fours);
        tv_most_sixes = (Button) getView().findViewById(R.id.tv_most_sixes);
        // Starts in the prev mode, matching a tap on bt_prev: stumpings shown, fours and sixes
        // hidden.
        tv_most_fours.setVisibility(View.GONE);
        tv_most_sixes.setVisibility(View.GONE);
        tv_most_stumpings.setVisibility(View.VISIBLE);
        // The selected tab takes the second colour and the other tab the first; the two tabs swap
        // these on each toggle.
        bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
        bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
        // Written on each view creation, so the stored choice goes back to "prev" whenever this
        // screen is rebuilt.
        StoreData.SaveString("StatsScreen", "prev", getActivity().getApplicationContext());
        btn_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each tap starts a new task; while one runs the refresh image is invisible and so
                // gets no taps.
                new DownloadData().execute();

            }
        });
        bt_prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tv_most_fours.setVisibility(View.GONE);
                tv_most_sixes.setVisibility(View.GONE);
                tv_most_stumpings.setVisibility(View.VISIBLE);
                bt_current.setBackgroundColor(Color.parseColor("#2b3a42"));
                bt_prev.setBackgroundColor(Color.parseColor("#8a926d"));
                // Stored on every tap, even when prev is already the selected tab.
                StoreData.SaveString("StatsScreen", "prev", getActivity().getApplicationContext());
            }
        });
        bt_current.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Seconds since the epoch, compared with the fixed cutoff in first_match; before
                // it the current mode is refused with a dialog and neither the buttons nor the
                // stored value change.
                long current_time=System.currentTimeMillis()/1000;
                long first_match=1423884600L;

                if(current_time<first_match)
                {
                    final CurrentDialogClass cdd = new CurrentDialogClass(getActivity());
                cdd.show();
                Button b1=cdd.ok;
                // The dialog's ok button is relabelled and set to close the dialog, with no other
                // effect.
                b1.setText("Ok,Thanks");
                b1.setOnClickListener(new View.OnClickListener(){
                    public void onClick(final View v) {
                        cdd.dismiss();
                    }});
                }
                else {
                // Current mode swaps the stumpings button for fours and sixes, the reverse of the
                // prev tab.
                tv_most_fours.setVisibility(View.VISIBLE);
                tv_most_sixes.setVisibility(View.VISIBLE);
                tv_most_stumpings.setVisibility(View.GONE);
                bt_current.setBackgroundColor(Color.parseColor("#8a926d"));
                bt_prev.setBackgroundColor(Color.parseColor("#2b3a42"));
                // Stored only past the cutoff, so the saved value never becomes "curr" before it.
                StoreData.SaveString("StatsScreen", "curr", getActivity().getApplicationContext());
            }
            }
        });
        // Each category button below follows the same steps: new fragment, clear the back stack,
        // replace content_frame and record that replace on the back stack.
        tv_most_catches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment catches = new MostCatchesFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Pops every back stack entry first; the pop is queued, so it runs before the
                // transaction committed below. The replace is then the only entry, and Back undoes
                // just that step.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                // replace removes whatever fragment is in content_frame, this one included, before
                // adding the catches screen.
                transaction.replace(R.id.content_frame, catches).commit();


            }
        });
        tv_highest_indi_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment highscore = new HighScoreFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_frame, highscore).commit();
            }
        });
        tv_best_bowling_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment bowling = new BestBowlingFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_frame, bowling).commit();
            }
        });
        tv_most_wickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment wickets = new MostWicketsFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_frame, wickets).commit();
            }
        });
        tv_leading_runs_scorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment lead = new LeadScoreFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_frame, lead).commit();
            }
        });
        // Shown only in prev mode; fours and sixes take its place in current mode.
        tv_most_stumpings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment stump = new MostStumpingsFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_frame, stump).commit();
            }
        });
        tv_most_fours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same clock gate as bt_current, with the time also logged. Past the cutoff it
                // opens MostFoursFragment the same way the other category buttons open theirs.
                long current_time=System.currentTimeMillis()/1000;
                Log.v("CurrentTime",String.valueOf(current_time));
                long first_match=1423884600L;

                if(current_time<first_match)
                {
                    final CurrentDialogClass cdd = new CurrentDialogClass(getActivity());
                    cdd.show();
                    Button b1=cdd.ok;
                    b1.setText("Ok,Thanks");
                    b1.setOnClickListener(new View.OnClickListener(){
                        public void onClick(final View v) {
                            cdd.dismiss();
                        }});
                }
                else {
                Fragment fours = new MostFoursFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_frame, fours).commit();
            }
        }});
        tv_most_sixes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gated on the same cutoff as the fours button, with the same dialog before it.
                long current_time=System.currentTimeMillis()/1000;
                long first_match=1423884600L;

                if(current_time<first_match)
                {
                    final CurrentDialogClass cdd = new CurrentDialogClass(getActivity());
                    cdd.show();
                    Button b1=cdd.ok;
                    b1.setText("Ok,Thanks");
                    b1.setOnClickListener(new View.OnClickListener(){
                        public void onClick(final View v) {
                            cdd.dismiss();
                        }});
                }
                else {

                Fragment sixes = new MostSixesFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_frame, sixes).commit();
            }
        }});

    }

    /**
     * Refreshes stats for this screen; mn is taken from getActivity() when the task is
     * constructed, and every callback uses that instance.
     */
    class DownloadData extends AsyncTask<String, String, String> {
        ProgressDialog pDialog;
        MainActivity mn = (MainActivity) getActivity();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The refresh image is hidden while the task runs, so it cannot start a second
            // download meanwhile.
            progress_bar.setVisibility(View.VISIBLE);
            btn_refresh.setVisibility(View.INVISIBLE);
            // Non-cancelable, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(mn);
            pDialog.setCancelable(false);
            pDialog.setMessage("Updating Stats...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {

            // Runs on the worker thread; the returned string is unused by onPostExecute.
            mn.connectWebServices("stats");
            // Written from the worker thread once connectWebServices returns; onViewCreated reads
            // it on the UI thread.
            mn.statsRefresh = false;

            return " ";
        }

        @Override
        protected void onPostExecute(String file_url) {
            // A rotation during the download destroyed the activity, and the dialog's window with
            // it.
            if (mn.getSupportFragmentManager().isDestroyed()) {
                return;
            }
            // Restores the refresh image and hides the progress bar before closing the dialog,
            // undoing what onPreExecute set up.
            btn_refresh.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.INVISIBLE);
            pDialog.dismiss();
        }
    }
}
