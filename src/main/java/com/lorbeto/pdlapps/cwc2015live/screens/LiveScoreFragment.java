/*
 * Shows live match items in a list, or a no-live panel when the data source returns null or an
 * empty list. The list is loaded in onViewCreated, reloaded by a polling thread started for each
 * created view, and reloaded by the refresh button's AsyncTask. The polling thread calls update
 * every ten seconds or so: update fetches through the activity on that thread, then rebuilds the
 * list on the UI thread. The shared run_update flag gates the polling loop and queued UI work.
 * Tapping a started match copies its fields into StoreData and swaps in the scorecard fragment;
 * other matches get an alert.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.adapters.CustomFixturesAdapter;
import com.lorbeto.pdlapps.cwc2015live.adapters.LiveScoreAdapter;
import com.lorbeto.pdlapps.cwc2015live.data.LiveScoreData;
import com.lorbeto.pdlapps.cwc2015live.utils.LiveScoreItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;

import java.util.ArrayList;
import java.util.Timer;

public class LiveScoreFragment extends Fragment {

    AdView adView;
    CustomFixturesAdapter fixturesAdapter;
    ListView list;
    LiveScoreAdapter liveScoreAdapter;
    /**
     * Replaced wholesale on every reload rather than edited in place; it may hold null when
     * LiveScoreData returns null, which each reload treats like an empty list.
     */
    ArrayList<LiveScoreItem> liveScoreDataList;
    RelativeLayout no_live;
    ImageView btn_refresh;
    ProgressBar progress_bar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; adding it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.live_score_fragment,container,false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        list = (ListView)view.findViewById(R.id.live_score_list);
        no_live = (RelativeLayout)view.findViewById(R.id.no_live);
        btn_refresh = (ImageView)view.findViewById(R.id.btn_refresh);

        progress_bar = (ProgressBar)view.findViewById(R.id.progress_bar);
        // Hidden until a refresh starts; onPreExecute shows it and onPostExecute hides it again.
        progress_bar.setVisibility(View.INVISIBLE);

        liveScoreDataList = new ArrayList<LiveScoreItem>();
        no_live.setVisibility(View.GONE);
        // Null and empty results both hide the list and show the no-live panel; only a non-empty
        // list gets an adapter. The same three-way check is repeated in onPostExecute and in
        // update, so a change here belongs in all three places.
        liveScoreDataList = LiveScoreData.getLiveScoreData(getActivity().getApplicationContext());
        if(liveScoreDataList != null){
            if(liveScoreDataList.size() > 0){
                liveScoreAdapter = new LiveScoreAdapter(getActivity(),R.layout.live_score_list_item,liveScoreDataList);
                list.setAdapter(liveScoreAdapter);
                list.setVisibility(View.VISIBLE);
                no_live.setVisibility(View.GONE);
            }else{
                list.setVisibility(View.GONE);
                no_live.setVisibility(View.VISIBLE);
            }
        }else{
            list.setVisibility(View.GONE);
            no_live.setVisibility(View.VISIBLE);
        }


        Log.v("Thread_Init", "true");
        // Each created view gets one polling thread. It runs until run_update turns false or the
        // thread is interrupted, as it is when the view is destroyed. Back from a scorecard, the
        // view is created again and polling resumes.
        run_update = true;
        // The runner keeps this view so that each update finds the list inside the view it was
        // started for.
        Runnable runnable = new CountDownRunner(view);
        myThread = new Thread(runnable);

        myThread.start();


        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh task is made per tap because an AsyncTask instance can run only once;
                // keeping it in dwnload lets onPause cancel the latest one.
                dwnload = new DownloadRecentMatches();
                dwnload.execute();
            }
        });


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view,
                                    int position, long id) {
                Fragment livescore = new DetailedScoreCardFragment();
                LiveScoreItem clicked_item = (LiveScoreItem)listView.getItemAtPosition(position);
                Log.v("Clicked_Card_Position", String.valueOf(position));
                // The position is saved before the status check, so it is stored even when the
                // match turns out not to have started.
                StoreData.SaveString("Clicked_Card_Position", String.valueOf(position), getActivity().getApplicationContext());

                Bundle args = new Bundle();


                // Only the exact, case-sensitive status "started" opens the scorecard; any other
                // status takes the alert branch.
                if ((clicked_item.getLiveScoreMatchStatus()).equals("started")) {
                    Log.v("Clicked_Card_CardNumber", String.valueOf(clicked_item.getLiveScoreCardNumber()));
                    // The match's fields travel through StoreData under fixed keys; the args
                    // bundle passed below stays empty.
                    StoreData.SaveString("Clicked_Card", clicked_item.getLiveScoreCardNumber(), getActivity().getApplicationContext());

                    StoreData.SaveString("Score", clicked_item.getLiveScoreCurrentScore(), getActivity().getApplicationContext());
                    StoreData.SaveString("BT1", clicked_item.getLiveScoreBatsmanStriker(), getActivity().getApplicationContext());
                    StoreData.SaveString("BT2", clicked_item.getLiveScoreBatsmanNonStriker(), getActivity().getApplicationContext());
                    StoreData.SaveString("BRNAME", clicked_item.getLiveScoreStrikeBowlerName(), getActivity().getApplicationContext());
                    StoreData.SaveString("BRECON", clicked_item.getLiveScoreStrikeBowlerEconomy(), getActivity().getApplicationContext());
                    StoreData.SaveString("BRRUNS", clicked_item.getLiveScoreStrikeBowlerRuns(), getActivity().getApplicationContext());
                    StoreData.SaveString("BROVERS", clicked_item.getLiveScoreStrikeBowlerOvers(), getActivity().getApplicationContext());
                    StoreData.SaveString("BRW", clicked_item.getLiveScoreStrikeBowlerWickets(), getActivity().getApplicationContext());
                    StoreData.SaveString("TOSSDESC", clicked_item.getLiveScoreDesc(), getActivity().getApplicationContext());

                    livescore.setArguments(args);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // Popping every back stack entry before adding this one leaves at most this
                    // single transaction on the back stack.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.addToBackStack(null);
                    transaction.replace(R.id.content_frame, livescore).commit();

                    // Stops polling: the loop breaks on its next pass, and UI runnables already
                    // queued skip their work.
                    run_update = false;
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Not cancelable, so the dialog closes only through OK, whose listener adds
                    // nothing to the button's default dismissal.
                    builder.setMessage("Match Hasnt Started! Please come back once match starts!")
                            .setCancelable(false)
                            .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }

        });

    }
    Timer waitingTimer;

    private static final int INTERVAL = 20000;

    Thread myThread = null;
    final Handler handler = new Handler();
    /**
     * Shared by the polling thread and the UI thread. It is set false when a scorecard opens and
     * in onDestroy, and true when a view is created.
     */
    Boolean run_update = true;
    Handler mHandler;

    /**
     * Fragments need a public no-argument constructor so that the framework can re-create them,
     * for example after a configuration change.
     */
    public LiveScoreFragment() {}

    Runnable refreshRunnable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This view's polling thread stops with it, asleep or not.
        myThread.interrupt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // UI updates already queued skip their work.
        run_update = false;
        Log.v("Fragment", "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a task still running is cancelled; cancel(true) also interrupts the worker thread
        // if the fetch is under way.
        if (dwnload != null && dwnload.getStatus() == AsyncTask.Status.RUNNING) {
            dwnload.cancel(true);
        }
    }



    DownloadRecentMatches dwnload;


    /**
     * The parameter and progress types go unused, and the result string is a placeholder; the list
     * is rebuilt from LiveScoreData in onPostExecute.
     */
    class DownloadRecentMatches extends AsyncTask<String, String, String> {
        ProgressDialog pDialog;
        MainActivity mn;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The refresh icon is hidden while the spinner shows, and an invisible view takes no
            // clicks, so the button cannot start a second task until this one ends.
            progress_bar.setVisibility(View.VISIBLE);
            btn_refresh.setVisibility(View.INVISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {
            ((MainActivity) getActivity()).connectWebServices("recent");
            return " ";
        }

        @Override
        protected void onPostExecute(String result) {
            if(!isCancelled()){
                Log.v("Button_Refresh", "true");
                liveScoreDataList = new ArrayList<LiveScoreItem>();
                liveScoreDataList = LiveScoreData.getLiveScoreData(getActivity().getApplicationContext());
                if(liveScoreDataList != null){
                    if(liveScoreDataList.size() > 0){
                        liveScoreAdapter = new LiveScoreAdapter(getActivity(),R.layout.live_score_list_item,liveScoreDataList);
                        list.setAdapter(liveScoreAdapter);
                        list.setVisibility(View.VISIBLE);
                        no_live.setVisibility(View.GONE);
                    }else{
                        list.setVisibility(View.GONE);
                        no_live.setVisibility(View.VISIBLE);
                    }
                }else{
                    list.setVisibility(View.GONE);
                    no_live.setVisibility(View.VISIBLE);
                }
                btn_refresh.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.INVISIBLE);
            }
            // These two lines run whether or not the reload above ran, so the refresh icon comes
            // back every time onPostExecute runs.
            btn_refresh.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Called on the polling thread. The first run_update check skips the fetch once polling has
     * stopped. The second check, inside the posted runnable, catches a stop that happened during
     * the fetch, such as a scorecard opening, so the list is not rebuilt for a view that is
     * leaving.
     */
    public void update(final View view) {
        Log.v("Thread_Update_Inside", "true");
        if(run_update == true) {
            ((MainActivity) getActivity()).connectWebServices("recent");
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(run_update == true) {
                        Log.v("Thread_Update_Inside_ROUIT", "true");
                        // Looks the list up in the view handed to the runner and stores it in the
                        // field, so the rest of the runnable works on that view's list.
                        list = (ListView) view.findViewById(R.id.live_score_list);
                        liveScoreDataList = new ArrayList<LiveScoreItem>();
                        liveScoreDataList = LiveScoreData.getLiveScoreData(getActivity().getApplicationContext());
                        if (liveScoreDataList != null) {
                            if (liveScoreDataList.size() > 0) {
                                liveScoreAdapter = new LiveScoreAdapter(getActivity(), R.layout.live_score_list_item, liveScoreDataList);
                                list.setAdapter(liveScoreAdapter);
                                list.setVisibility(View.VISIBLE);
                                no_live.setVisibility(View.GONE);
                            } else {
                                list.setVisibility(View.GONE);
                                no_live.setVisibility(View.VISIBLE);
                            }
                        } else {
                            list.setVisibility(View.GONE);
                            no_live.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        }
    }


    /**
     * Polls for one view: each pass calls update and then sleeps 10000 ms, so one cycle takes ten
     * seconds plus the fetch time; a 2-second fetch gives a pass about every 12 seconds.
     */
    class CountDownRunner implements Runnable {
        View current_view;

        public CountDownRunner(View view) {
            current_view = view;
        }

        @Override
        public void run() {
            // Ends on an interrupt from onDestroyView or on the break when run_update is false.
            // Other exceptions are swallowed, and one thrown by update skips the sleep, so the
            // next pass starts at once.
            while(!Thread.currentThread().isInterrupted()){
                try{
                    if(run_update == true) {
                        update(current_view);
                        Log.v("Thread_While_Inside", "true");
                        Thread.sleep(10000);
                    } else {
                        // updates were stopped; leave the loop instead of spinning
                        break;
                    }
                }catch (InterruptedException e) {
                    // sleep clears the interrupt flag when it throws; setting the flag again makes
                    // the while test fail so the loop ends.
                    Thread.currentThread().interrupt();
                }catch(Exception e){
                }
            }
            Log.v("Thread_While_Outside", "true");
        }
    };

}
