/*
 * Shows a seven-row standings table for one of two pools and switches between the pools with two
 * buttons. On view creation it looks up every cell, asks MainActivity to fill its points list,
 * keeps a reference to that list and draws Pool A at once. It also starts DownloadData, which
 * calls the activity's web service on a worker thread, rebuilds the list and redraws Pool A. Each
 * pool draw zeroes all cells with clearAll, marks its button, sets seven fixed pictures, then
 * scans the list and fills the row whose fixed key matches each entry. Rows are fixed positions
 * per pool, so the order of the list never changes which row an entry lands in.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.utils.PointsItem;

import java.util.ArrayList;

/**
 * The host activity must be MainActivity: onViewCreated and DownloadData both cast getActivity()
 * to it, and any other host throws ClassCastException there.
 */
public class PointsTableFragment extends Fragment {

    /**
     * The pool that is shown gets the first colour used in the draws and the other button gets the
     * second; each draw sets both, so exactly one button is highlighted after any draw.
     */
    Button btn_poola, btn_poolb;
    TextView pool_label;
    /**
     * One picture per row. Only the pool draw decides what each shows, so row n stands for a
     * different team in each pool.
     */
    ImageView image_country_1, image_country_2, image_country_3, image_country_4, image_country_5,
            image_country_6, image_country_7;

    /**
     * Refers to the list object the activity held when it was last read here. onViewCreated and
     * onPostExecute assign it and both pool draws read it; it is not copied, so changes the
     * activity makes to that same object show up on the next draw.
     */
    ArrayList<PointsItem> pointsDataList;

    /**
     * Seven cells per row, and the trailing digit is the row. The pool draws write a row's cells
     * together from one list entry, and clearAll resets all 49 of these.
     */
    TextView played_country_1, wins_country_1, lost_country_1, total_country_1, nr_country_1, pts_country_1,
            nrr_country_1;
    TextView played_country_2, wins_country_2, lost_country_2, total_country_2, nr_country_2, pts_country_2,
            nrr_country_2;
    TextView played_country_3, wins_country_3, lost_country_3, total_country_3, nr_country_3, pts_country_3,
            nrr_country_3;
    TextView played_country_4, wins_country_4, lost_country_4, total_country_4, nr_country_4, pts_country_4,
            nrr_country_4;
    TextView played_country_5, wins_country_5, lost_country_5, total_country_5, nr_country_5, pts_country_5,
            nrr_country_5;
    TextView played_country_6, wins_country_6, lost_country_6, total_country_6, nr_country_6, pts_country_6,
            nrr_country_6;
    TextView played_country_7, wins_country_7, lost_country_7, total_country_7, nr_country_7, pts_country_7,
            nrr_country_7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still lets the layout's root use the parent's layout
        // parameters.
        View view= inflater.inflate(R.layout.points_table_fragment, container, false);

        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view that onCreateView just returned, so these lookups find ids in
        // the points_table_fragment layout.
        btn_poola = (Button) getView().findViewById(R.id.bt_poola);
        btn_poolb = (Button) getView().findViewById(R.id.bt_poolb);
        pool_label = (TextView) getView().findViewById(R.id.pool_label);


        // populatePoints runs before the list is read, so the first draw uses whatever the
        // activity already holds, before any download has finished.
        MainActivity mn = (MainActivity)getActivity();
        mn.populatePoints();
        pointsDataList = mn.pointsDataList;

        // Every view field must be assigned before clearAll or populatePoolA run below, since both
        // write to all of them with no null checks. findViewById returns null for an id missing
        // from the layout, and the first setText on that field would then throw.
        image_country_1 = (ImageView) getView().findViewById(R.id.image_country_1);
        image_country_2 = (ImageView) getView().findViewById(R.id.image_country_2);
        image_country_3 = (ImageView) getView().findViewById(R.id.image_country_3);
        image_country_4 = (ImageView) getView().findViewById(R.id.image_country_4);
        image_country_5 = (ImageView) getView().findViewById(R.id.image_country_5);
        image_country_6 = (ImageView) getView().findViewById(R.id.image_country_6);
        image_country_7 = (ImageView) getView().findViewById(R.id.image_country_7);

        played_country_1 = (TextView) getView().findViewById(R.id.played_country_1);
        played_country_2 = (TextView) getView().findViewById(R.id.played_country_2);
        played_country_3 = (TextView) getView().findViewById(R.id.played_country_3);
        played_country_4 = (TextView) getView().findViewById(R.id.played_country_4);
        played_country_5 = (TextView) getView().findViewById(R.id.played_country_5);
        played_country_6 = (TextView) getView().findViewById(R.id.played_country_6);
        played_country_7 = (TextView) getView().findViewById(R.id.played_country_7);

        wins_country_1 = (TextView) getView().findViewById(R.id.wins_country_1);
        wins_country_2 = (TextView) getView().findViewById(R.id.wins_country_2);
        wins_country_3 = (TextView) getView().findViewById(R.id.wins_country_3);
        wins_country_4 = (TextView) getView().findViewById(R.id.wins_country_4);
        wins_country_5 = (TextView) getView().findViewById(R.id.wins_country_5);
        wins_country_6 = (TextView) getView().findViewById(R.id.wins_country_6);
        wins_country_7 = (TextView) getView().findViewById(R.id.wins_country_7);

        lost_country_1 = (TextView) getView().findViewById(R.id.lost_country_1);
        lost_country_2 = (TextView) getView().findViewById(R.id.lost_country_2);
        lost_country_3 = (TextView) getView().findViewById(R.id.lost_country_3);
        lost_country_4 = (TextView) getView().findViewById(R.id.lost_country_4);
        lost_country_5 = (TextView) getView().findViewById(R.id.lost_country_5);
        lost_country_6 = (TextView) getView().findViewById(R.id.lost_country_6);
        lost_country_7 = (TextView) getView().findViewById(R.id.lost_country_7);

        total_country_1 = (TextView) getView().findViewById(R.id.total_country_1);
        total_country_2 = (TextView) getView().findViewById(R.id.total_country_2);
        total_country_3 = (TextView) getView().findViewById(R.id.total_country_3);
        total_country_4 = (TextView) getView().findViewById(R.id.total_country_4);
        total_country_5 = (TextView) getView().findViewById(R.id.total_country_5);
        total_country_6 = (TextView) getView().findViewById(R.id.total_country_6);
        total_country_7 = (TextView) getView().findViewById(R.id.total_country_7);

        nr_country_1 = (TextView) getView().findViewById(R.id.nr_country_1);
        nr_country_2 = (TextView) getView().findViewById(R.id.nr_country_2);
        nr_country_3 = (TextView) getView().findViewById(R.id.nr_country_3);
        nr_country_4 = (TextView) getView().findViewById(R.id.nr_country_4);
        nr_country_5 = (TextView) getView().findViewById(R.id.nr_country_5);
        nr_country_6 = (TextView) getView().findViewById(R.id.nr_country_6);
        nr_country_7 = (TextView) getView().findViewById(R.id.nr_country_7);

        pts_country_1 = (TextView) getView().findViewById(R.id.pts_country_1);
        pts_country_2 = (TextView) getView().findViewById(R.id.pts_country_2);
        pts_country_3 = (TextView) getView().findViewById(R.id.pts_country_3);
        pts_country_4 = (TextView) getView().findViewById(R.id.pts_country_4);
        pts_country_5 = (TextView) getView().findViewById(R.id.pts_country_5);
        pts_country_6 = (TextView) getView().findViewById(R.id.pts_country_6);
        pts_country_7 = (TextView) getView().findViewById(R.id.pts_country_7);

        nrr_country_1 = (TextView) getView().findViewById(R.id.nrr_country_1);
        nrr_country_2 = (TextView) getView().findViewById(R.id.nrr_country_2);
        nrr_country_3 = (TextView) getView().findViewById(R.id.nrr_country_3);
        nrr_country_4 = (TextView) getView().findViewById(R.id.nrr_country_4);
        nrr_country_5 = (TextView) getView().findViewById(R.id.nrr_country_5);
        nrr_country_6 = (TextView) getView().findViewById(R.id.nrr_country_6);
        nrr_country_7 = (TextView) getView().findViewById(R.id.nrr_country_7);

        // execute() runs onPreExecute on this thread before it returns, so the progress dialog is
        // already showing when Pool A is drawn; only doInBackground waits for a worker thread. An
        // AsyncTask instance can be executed once, so each view creation builds a new one.
        new DownloadData().execute();


        // Pool A is drawn right away from the list read above; onPostExecute draws it again from
        // the download's result.
        populatePoolA();

        // Redraws from the list already held; it starts no new download.
        btn_poola.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                populatePoolA();

            }
        });
        // Does for Pool B what populatePoolA does for Pool A, with the other seven keys and
        // pictures. Because it sits only in this listener, the download's redraw can never show
        // Pool B.
        btn_poolb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first, so a row whose key has no entry in the list shows "0" instead of
                // the numbers left from the Pool A team that held that row.
                clearAll();
                btn_poola.setBackgroundColor(Color.parseColor("#2b3a42"));
                btn_poolb.setBackgroundColor(Color.parseColor("#f1be62"));
                pool_label.setText("Pool B");
                image_country_1.setImageDrawable(getResources().getDrawable(R.drawable.sa1));
                image_country_2.setImageDrawable(getResources().getDrawable(R.drawable.ind1));
                image_country_3.setImageDrawable(getResources().getDrawable(R.drawable.pak1));
                image_country_4.setImageDrawable(getResources().getDrawable(R.drawable.wi1));
                image_country_5.setImageDrawable(getResources().getDrawable(R.drawable.zim1));
                image_country_6.setImageDrawable(getResources().getDrawable(R.drawable.ire1));
                image_country_7.setImageDrawable(getResources().getDrawable(R.drawable.uae1));


                // Walks the whole list. Each entry is matched by exact, case-sensitive key to one
                // fixed row, entries with any other key, such as the Pool A ones, are skipped, and
                // if a key appears twice the later entry overwrites the earlier. Example: an entry
                // keyed "pak" at index 4 fills row 3, not row 5.
                for (int i = 0; i < pointsDataList.size(); i++) {
                    // Each entry needs a non-null key, because equals is called on the key itself
                    // and a null would throw NullPointerException.
                    String team_key = pointsDataList.get(i).getPointsTeamKey();

                    if(team_key.equals("rsa"))
                    {
                        played_country_1.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        wins_country_1.setText(pointsDataList.get(i).getPointsTeamWon());
                        lost_country_1.setText(pointsDataList.get(i).getPointsTeamLost());
                        total_country_1.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        nr_country_1.setText(pointsDataList.get(i).getPointsTeamNR());
                        pts_country_1.setText(pointsDataList.get(i).getPointsTeamPoints());
                        nrr_country_1.setText(pointsDataList.get(i).getPointsTeamNRR());
                    }
                    else if(team_key.equals("ind"))
                    {
                        played_country_2.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        wins_country_2.setText(pointsDataList.get(i).getPointsTeamWon());
                        lost_country_2.setText(pointsDataList.get(i).getPointsTeamLost());
                        total_country_2.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        nr_country_2.setText(pointsDataList.get(i).getPointsTeamNR());
                        pts_country_2.setText(pointsDataList.get(i).getPointsTeamPoints());
                        nrr_country_2.setText(pointsDataList.get(i).getPointsTeamNRR());
                    }
                    else if(team_key.equals("pak"))
                    {
                        played_country_3.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        wins_country_3.setText(pointsDataList.get(i).getPointsTeamWon());
                        lost_country_3.setText(pointsDataList.get(i).getPointsTeamLost());
                        total_country_3.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        nr_country_3.setText(pointsDataList.get(i).getPointsTeamNR());
                        pts_country_3.setText(pointsDataList.get(i).getPointsTeamPoints());
                        nrr_country_3.setText(pointsDataList.get(i).getPointsTeamNRR());
                    }
                    else if(team_key.equals("wi"))
                    {
                        played_country_4.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        wins_country_4.setText(pointsDataList.get(i).getPointsTeamWon());
                        lost_country_4.setText(pointsDataList.get(i).getPointsTeamLost());
                        total_country_4.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        nr_country_4.setText(pointsDataList.get(i).getPointsTeamNR());
                        pts_country_4.setText(pointsDataList.get(i).getPointsTeamPoints());
                        nrr_country_4.setText(pointsDataList.get(i).getPointsTeamNRR());
                    }
                    else if(team_key.equals("zim"))
                    {
                        played_country_5.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        wins_country_5.setText(pointsDataList.get(i).getPointsTeamWon());
                        lost_country_5.setText(pointsDataList.get(i).getPointsTeamLost());
                        total_country_5.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        nr_country_5.setText(pointsDataList.get(i).getPointsTeamNR());
                        pts_country_5.setText(pointsDataList.get(i).getPointsTeamPoints());
                        nrr_country_5.setText(pointsDataList.get(i).getPointsTeamNRR());
                    }
                    else if(team_key.equals("ire"))
                    {
                        played_country_6.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        wins_country_6.setText(pointsDataList.get(i).getPointsTeamWon());
                        lost_country_6.setText(pointsDataList.get(i).getPointsTeamLost());
                        total_country_6.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        nr_country_6.setText(pointsDataList.get(i).getPointsTeamNR());
                        pts_country_6.setText(pointsDataList.get(i).getPointsTeamPoints());
                        nrr_country_6.setText(pointsDataList.get(i).getPointsTeamNRR());
                    }
                    else if(team_key.equals("uae"))
                    {
                        played_country_7.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        wins_country_7.setText(pointsDataList.get(i).getPointsTeamWon());
                        lost_country_7.setText(pointsDataList.get(i).getPointsTeamLost());
                        total_country_7.setText(pointsDataList.get(i).getPointsTeamPlayed());
                        nr_country_7.setText(pointsDataList.get(i).getPointsTeamNR());
                        pts_country_7.setText(pointsDataList.get(i).getPointsTeamPoints());
                        nrr_country_7.setText(pointsDataList.get(i).getPointsTeamNRR());
                    }
                }
            }
        });
    }


    /**
     * Draws Pool A: reset all cells, highlight its button, set the label and seven pictures, then
     * fill rows from the list by key. It runs at first display, on the Pool A button and after the
     * download, and it reads pointsDataList and every view field, so it may only run after
     * onViewCreated has assigned them.
     */
    public void populatePoolA()
    {
        clearAll();
        btn_poola.setBackgroundColor(Color.parseColor("#f1be62"));
        btn_poolb.setBackgroundColor(Color.parseColor("#2b3a42"));
        pool_label.setText("Pool A");

        // The picture order fixes the row order: the first picture and the "afg" branch below both
        // use row 1, and so on down to row 7. A picture moved here needs its key branch moved to
        // the same row.
        image_country_1.setImageDrawable(getResources().getDrawable(R.drawable.afg1));
        image_country_2.setImageDrawable(getResources().getDrawable(R.drawable.aus1));
        image_country_3.setImageDrawable(getResources().getDrawable(R.drawable.ban1));
        image_country_4.setImageDrawable(getResources().getDrawable(R.drawable.eng1));
        image_country_5.setImageDrawable(getResources().getDrawable(R.drawable.sco1));
        image_country_6.setImageDrawable(getResources().getDrawable(R.drawable.nz1));
        image_country_7.setImageDrawable(getResources().getDrawable(R.drawable.sl1));

        // Same matching rules as the Pool B loop: keys of the other pool are ignored, a repeated
        // key overwrites its row, and a row with no entry keeps the "0" from clearAll.
        for (int i = 0; i < pointsDataList.size(); i++) {
            String team_key = pointsDataList.get(i).getPointsTeamKey();

            if(team_key.equals("afg"))
            {
                played_country_1.setText(pointsDataList.get(i).getPointsTeamPlayed());
                wins_country_1.setText(pointsDataList.get(i).getPointsTeamWon());
                lost_country_1.setText(pointsDataList.get(i).getPointsTeamLost());
                total_country_1.setText(pointsDataList.get(i).getPointsTeamPlayed());
                nr_country_1.setText(pointsDataList.get(i).getPointsTeamNR());
                pts_country_1.setText(pointsDataList.get(i).getPointsTeamPoints());
                nrr_country_1.setText(pointsDataList.get(i).getPointsTeamNRR());
            }
            else if(team_key.equals("aus"))
            {
                played_country_2.setText(pointsDataList.get(i).getPointsTeamPlayed());
                wins_country_2.setText(pointsDataList.get(i).getPointsTeamWon());
                lost_country_2.setText(pointsDataList.get(i).getPointsTeamLost());
                total_country_2.setText(pointsDataList.get(i).getPointsTeamPlayed());
                nr_country_2.setText(pointsDataList.get(i).getPointsTeamNR());
                pts_country_2.setText(pointsDataList.get(i).getPointsTeamPoints());
                nrr_country_2.setText(pointsDataList.get(i).getPointsTeamNRR());
            }
            else if(team_key.equals("ban"))
            {
                played_country_3.setText(pointsDataList.get(i).getPointsTeamPlayed());
                wins_country_3.setText(pointsDataList.get(i).getPointsTeamWon());
                lost_country_3.setText(pointsDataList.get(i).getPointsTeamLost());
                total_country_3.setText(pointsDataList.get(i).getPointsTeamPlayed());
                nr_country_3.setText(pointsDataList.get(i).getPointsTeamNR());
                pts_country_3.setText(pointsDataList.get(i).getPointsTeamPoints());
                nrr_country_3.setText(pointsDataList.get(i).getPointsTeamNRR());
            }
            else if(team_key.equals("eng"))
            {
                played_country_4.setText(pointsDataList.get(i).getPointsTeamPlayed());
                wins_country_4.setText(pointsDataList.get(i).getPointsTeamWon());
                lost_country_4.setText(pointsDataList.get(i).getPointsTeamLost());
                total_country_4.setText(pointsDataList.get(i).getPointsTeamPlayed());
                nr_country_4.setText(pointsDataList.get(i).getPointsTeamNR());
                pts_country_4.setText(pointsDataList.get(i).getPointsTeamPoints());
                nrr_country_4.setText(pointsDataList.get(i).getPointsTeamNRR());
            }
            else if(team_key.equals("sct"))
            {
                played_country_5.setText(pointsDataList.get(i).getPointsTeamPlayed());
                wins_country_5.setText(pointsDataList.get(i).getPointsTeamWon());
                lost_country_5.setText(pointsDataList.get(i).getPointsTeamLost());
                total_country_5.setText(pointsDataList.get(i).getPointsTeamPlayed());
                nr_country_5.setText(pointsDataList.get(i).getPointsTeamNR());
                pts_country_5.setText(pointsDataList.get(i).getPointsTeamPoints());
                nrr_country_5.setText(pointsDataList.get(i).getPointsTeamNRR());
            }
            else if(team_key.equals("nz"))
            {
                played_country_6.setText(pointsDataList.get(i).getPointsTeamPlayed());
                wins_country_6.setText(pointsDataList.get(i).getPointsTeamWon());
                lost_country_6.setText(pointsDataList.get(i).getPointsTeamLost());
                total_country_6.setText(pointsDataList.get(i).getPointsTeamPlayed());
                nr_country_6.setText(pointsDataList.get(i).getPointsTeamNR());
                pts_country_6.setText(pointsDataList.get(i).getPointsTeamPoints());
                nrr_country_6.setText(pointsDataList.get(i).getPointsTeamNRR());
            }
            else if(team_key.equals("sl"))
            {
                played_country_7.setText(pointsDataList.get(i).getPointsTeamPlayed());
                wins_country_7.setText(pointsDataList.get(i).getPointsTeamWon());
                lost_country_7.setText(pointsDataList.get(i).getPointsTeamLost());
                total_country_7.setText(pointsDataList.get(i).getPointsTeamPlayed());
                nr_country_7.setText(pointsDataList.get(i).getPointsTeamNR());
                pts_country_7.setText(pointsDataList.get(i).getPointsTeamPoints());
                nrr_country_7.setText(pointsDataList.get(i).getPointsTeamNRR());
            }
        }
    }

    /**
     * Sets each of the 49 stat cells to "0" and leaves pictures, label and buttons alone, since
     * each pool draw sets those itself right after. It dereferences every cell field, so it cannot
     * run before the lookups in onViewCreated.
     */
    public void clearAll()
    {

        played_country_1.setText("0");
        played_country_2.setText("0");
        played_country_3.setText("0");
        played_country_4.setText("0");
        played_country_5.setText("0");
        played_country_6.setText("0");
        played_country_7.setText("0");
        wins_country_1.setText("0");
        wins_country_2.setText("0");
        wins_country_3.setText("0");
        wins_country_4.setText("0");
        wins_country_5.setText("0");
        wins_country_6.setText("0");
        wins_country_7.setText("0");
        lost_country_1.setText("0");
        lost_country_2.setText("0");
        lost_country_3.setText("0");
        lost_country_4.setText("0");
        lost_country_5.setText("0");
        lost_country_6.setText("0");
        lost_country_7.setText("0");
        total_country_1.setText("0");
        total_country_2.setText("0");
        total_country_3.setText("0");
        total_country_4.setText("0");
        total_country_5.setText("0");
        total_country_6.setText("0");
        total_country_7.setText("0");
        nr_country_1.setText("0");
        nr_country_2.setText("0");
        nr_country_3.setText("0");
        nr_country_4.setText("0");
        nr_country_5.setText("0");
        nr_country_6.setText("0");
        nr_country_7.setText("0");
        pts_country_1.setText("0");
        pts_country_2.setText("0");
        pts_country_3.setText("0");
        pts_country_4.setText("0");
        pts_country_5.setText("0");
        pts_country_6.setText("0");
        pts_country_7.setText("0");
        nrr_country_1.setText("0");
        nrr_country_2.setText("0");
        nrr_country_3.setText("0");
        nrr_country_4.setText("0");
        nrr_country_5.setText("0");
        nrr_country_6.setText("0");
        nrr_country_7.setText("0");
    }

    /**
     * Inner class rather than static, so its callbacks can read and assign the fragment's
     * pointsDataList and call isAdded and populatePoolA. Its argument and progress types go
     * unused, and the String result is ignored.
     */
    class DownloadData extends AsyncTask<String, String, String> {
        ProgressDialog pDialog;
        /**
         * Read once, when onViewCreated constructs the task, while the fragment is attached. All
         * three callbacks use this reference, not a fresh getActivity(), which could be null
         * later.
         */
        MainActivity mn = (MainActivity)getActivity();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the activity captured above. With cancelable off, the back key cannot close
            // it, so it stays up until onPostExecute dismisses it.
            pDialog = new ProgressDialog(mn);
            pDialog.setCancelable(false);
            pDialog.setMessage("Updating Points...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // Runs on a worker thread, so nothing here touches views. The UI only sees what the
            // web call fetched once onPostExecute calls populatePoints; the returned string is not
            // read.
            mn.connectWebServices("points");
            return (" ");
        }

        @Override
        protected void onPostExecute(String result) {
            // A rotation during the download destroyed the activity, and the dialog's window with
            // it.
            if (mn.getSupportFragmentManager().isDestroyed()) {
                return;
            }
            // Rebuilds the activity's list from the freshly fetched data before the field is read,
            // so the redraw below shows the new values.
            mn.populatePoints();
            pointsDataList = new ArrayList<PointsItem>();
            pointsDataList = mn.pointsDataList;

            // Dismissed before the isAdded check, so the dialog closes even when the fragment was
            // removed and no redraw happens.
            pDialog.dismiss();
            // The rows are drawn again from the new list, unless the screen was left meanwhile.
            if (isAdded()) {
                // Always draws Pool A, so a user who switched to Pool B while the download ran is
                // shown Pool A again.
                populatePoolA();
            }
        }
    }
}
