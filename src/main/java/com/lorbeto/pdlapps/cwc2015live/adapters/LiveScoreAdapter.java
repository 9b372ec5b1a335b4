/*
 * Builds live-score rows with two team images, a description, an innings label and three text
 * lines on each team's side. getView inflates the row and caches its views in a holder tag. It
 * then makes all six side lines visible, fills them, and finally hides with GONE any of the first
 * two lines per side whose text is blank. getLiveScoreTeam1isBatting decides which side shows
 * current score, striker and non-striker, while the other side shows the strike bowler. The reset
 * must come before the hiding step because a recycled row may still have lines hidden from an
 * earlier item.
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
import com.lorbeto.pdlapps.cwc2015live.utils.LiveScoreItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class      LiveScoreAdapter extends ArrayAdapter<LiveScoreItem> {

    Context context;
    List<LiveScoreItem> LiveScoreItemList;
    int layoutResID;

    public LiveScoreAdapter(Context context, int layoutResourceID,
                            List<LiveScoreItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.LiveScoreItemList = listItems;
        this.layoutResID = layoutResourceID;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        LiveScoreItemHolder drawerHolder = null;

        // Views are looked up only for a newly inflated row; a recycled row's holder comes from
        // its tag.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new LiveScoreItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.LiveScoreImageTeam1 = (ImageView) view
                    .findViewById(R.id.live_team_1);

            drawerHolder.LiveScoreImageTeam2 = (ImageView) view
                    .findViewById(R.id.results_team_2);

            drawerHolder.LiveScoreDesc = (TextView) view
                    .findViewById(R.id.live_score_desc);

            drawerHolder.LiveScoreInnings = (TextView) view
                    .findViewById(R.id.live_score_innings);
            drawerHolder.LiveScoreTeam1_a = (TextView) view
                    .findViewById(R.id.live_score_team1_a);
            drawerHolder.LiveScoreTeam1_b = (TextView) view
                    .findViewById(R.id.live_score_team1_b);
            drawerHolder.LiveScoreTeam1_c = (TextView) view
                    .findViewById(R.id.live_score_team1_c);
            drawerHolder.LiveScoreTeam2_a = (TextView) view
                    .findViewById(R.id.live_score_team2_a);
            drawerHolder.LiveScoreTeam2_b = (TextView) view
                    .findViewById(R.id.live_score_team2_b);
            drawerHolder.LiveScoreTeam2_c = (TextView) view
                    .findViewById(R.id.live_score_team2_c);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (LiveScoreItemHolder) view.getTag();

        }

        // The third line of each side is reset too, though the hiding step below never hides it.
        drawerHolder.LiveScoreTeam1_a.setVisibility(View.VISIBLE);
        drawerHolder.LiveScoreTeam1_b.setVisibility(View.VISIBLE);
        drawerHolder.LiveScoreTeam1_c.setVisibility(View.VISIBLE);
        drawerHolder.LiveScoreTeam2_a.setVisibility(View.VISIBLE);
        drawerHolder.LiveScoreTeam2_b.setVisibility(View.VISIBLE);
        drawerHolder.LiveScoreTeam2_c.setVisibility(View.VISIBLE);


        LiveScoreItem dItem = this.LiveScoreItemList
                .get(position);
        drawerHolder.LiveScoreDesc.setText(dItem.getLiveScoreDesc());
        drawerHolder.LiveScoreImageTeam1
                .setImageDrawable(view.getResources().getDrawable(
                        dItem.getLiveScoreImageTeam1()));

        drawerHolder.LiveScoreImageTeam2
                .setImageDrawable(view.getResources().getDrawable(
                        dItem.getLiveScoreImageTeam2()));
        drawerHolder.LiveScoreInnings.setText(dItem.getLiveScoreInnings());


        // When team 1 bats, its three lines get score, striker and non-striker, and team 2's
        // second line carries the bowler.
        if (dItem.getLiveScoreTeam1isBatting()) {

            drawerHolder.LiveScoreTeam1_a.setText(dItem.getLiveScoreCurrentScore());
            drawerHolder.LiveScoreTeam1_b.setText(dItem.getLiveScoreBatsmanStriker());
            drawerHolder.LiveScoreTeam1_c.setText(dItem.getLiveScoreBatsmanNonStriker());
            String dot;

            // getLiveScoreStrikeBowler must not return null here, since its trimmed length is read
            // directly; a bowler name of only spaces counts as empty.
            if (dItem.getLiveScoreStrikeBowler().trim().length() < 1) {


                dot = " ";
            } else {
                dot = " ";


            }

            drawerHolder.LiveScoreTeam2_a.setText(dot);
            // Four trailing spaces follow the bowler name; the blank check below still hides this
            // line when the name itself is blank, since spaces alone count as blank.
            drawerHolder.LiveScoreTeam2_b.setText(dItem.getLiveScoreStrikeBowler() + "    ");
            Log.v("Length: " + dItem.getLiveScoreStrikeBowler(), String.valueOf(dItem.getLiveScoreStrikeBowler().trim().length()));
            // Team 2's third line gets only spaces, and as the hiding step checks just the first
            // two lines per side, it stays visible as blank space.
            drawerHolder.LiveScoreTeam2_c.setText(

                    "   ");

        } else {

            // Otherwise team 2 is batting and the roles swap, so team 2's lines take score,
            // striker and non-striker.
            drawerHolder.LiveScoreTeam2_a.setText(dItem.getLiveScoreCurrentScore());
            drawerHolder.LiveScoreTeam2_b.setText(dItem.getLiveScoreBatsmanStriker());
            drawerHolder.LiveScoreTeam2_c.setText(dItem.getLiveScoreBatsmanNonStriker());

            String dot;
            String padding = "";

            if (dItem.getLiveScoreStrikeBowler().trim().length() < 1) {


                dot = " ";
            } else {
                dot = " ";


            }
            // Indent the bowler line by two spaces per character of the player name length
            for (int i = 1; i <= dItem.getLiveScorePlayernameLength(); i++) {
                // For a name length of 3 the loop runs three times, giving six spaces; a length of
                // 0 or less gives none.
                padding = padding + "  ";
            }

            // Team 1's first line becomes four spaces, then the padding, then the dot, and team
            // 1's second line holds the bowler.
            drawerHolder.LiveScoreTeam1_a.setText("    " + padding + dot);
            drawerHolder.LiveScoreTeam1_b.setText(dItem.getLiveScoreStrikeBowler());
            drawerHolder.LiveScoreTeam1_c.setText(" ");


        }

        // StringUtils.isBlank is true for null, empty or whitespace-only text, so a line holding
        // only spaces is removed from the layout with GONE rather than left as empty space.
        if (StringUtils.isBlank(drawerHolder.LiveScoreTeam1_a.getText().toString())) {
            Log.v("String.isBlank LiveScoreTeam1_a", drawerHolder.LiveScoreTeam1_a.getText().toString());
            drawerHolder.LiveScoreTeam1_a.setVisibility(View.GONE);
        }
        if (StringUtils.isBlank(drawerHolder.LiveScoreTeam1_b.getText().toString())) {
            Log.v("String.isBlank LiveScoreTeam1_b", drawerHolder.LiveScoreTeam1_b.getText().toString());
            drawerHolder.LiveScoreTeam1_b.setVisibility(View.GONE);
        }
        if (StringUtils.isBlank(drawerHolder.LiveScoreTeam2_a.getText().toString())) {
            Log.v("String.isBlank LiveScoreTeam2_a", drawerHolder.LiveScoreTeam2_a.getText().toString());
            drawerHolder.LiveScoreTeam2_a.setVisibility(View.GONE);
        }
        if (StringUtils.isBlank(drawerHolder.LiveScoreTeam2_b.getText().toString())) {
            Log.v("String.isBlank LiveScoreTeam2_b", drawerHolder.LiveScoreTeam2_b.getText().toString());
            drawerHolder.LiveScoreTeam2_b.setVisibility(View.GONE);
        }


        return view;

    }

    /**
     * Caches one row's ten views; each side's lines are named a, b and c for first, second and
     * third.
     */
    private static class LiveScoreItemHolder {

        ImageView LiveScoreImageTeam1;
        ImageView LiveScoreImageTeam2;

        TextView LiveScoreDesc;
        TextView LiveScoreInnings;
        TextView LiveScoreTeam1_a;
        TextView LiveScoreTeam1_b;
        TextView LiveScoreTeam1_c;

        TextView LiveScoreTeam2_a;
        TextView LiveScoreTeam2_b;
        TextView LiveScoreTeam2_c;
    }

}
