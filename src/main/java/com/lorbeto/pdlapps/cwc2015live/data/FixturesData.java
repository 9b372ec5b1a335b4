/*
 * Builds the fixture list from the season JSON saved under "SeasonDetails". It reads each match
 * under data.season.matches, turns its ISO start time into a date and a time text, and takes its
 * venue and the flag drawables for teams "a" and "b" from UtilityMethods. The list is then sorted
 * by date. The result is kept in the static field and also returned, so each call replaces what
 * earlier callers were given. A JSON error ends the reading early, but the matches already read
 * are still sorted and returned.
 */
package com.lorbeto.pdlapps.cwc2015live.data;

import android.content.Context;

import com.lorbeto.pdlapps.cwc2015live.utils.FixtureItem;
import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;
import com.lorbeto.pdlapps.cwc2015live.utils.UtilityMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FixturesData {

    /**
     * Holds the list built by the last call to getFixturesData. It is reassigned to a fresh list
     * on every call, and the same object is what the method returns.
     */
    public static ArrayList<FixtureItem> fixtureDataList;

    public static ArrayList<FixtureItem> getFixturesData(Context context) {
        // A new list is made before parsing, so a failure below still returns an empty list rather
        // than null or a previous result.
        fixtureDataList = new ArrayList<>();

        try {
            // If the stored text is not a valid JSON object, the catch below runs and no fixtures
            // are added.
            JSONObject seriesinfojson = new JSONObject(StoreData.LoadString("SeasonDetails", context.getApplicationContext()));
            // Key order here is not relied on for display, because the list is sorted by date
            // after the loop.
            Iterator<String> seriesmatchiter = seriesinfojson.getJSONObject("data").getJSONObject("season").getJSONObject("matches").keys();
            while (seriesmatchiter.hasNext()) {
                String key = seriesmatchiter.next();
                fixtureDataList.add(new FixtureItem(
                        UtilityMethods.getFormattedDate(seriesinfojson.getJSONObject("data").getJSONObject("season").getJSONObject("matches").getJSONObject(key).getJSONObject("start_date")
                                .getString("iso")),
                        UtilityMethods.getFormattedTime(seriesinfojson.getJSONObject("data").getJSONObject("season").getJSONObject("matches").getJSONObject(key).getJSONObject("start_date")
                                .getString("iso")),
                        seriesinfojson.getJSONObject("data").getJSONObject("season").getJSONObject("matches").getJSONObject(key).getString("venue"),
                        UtilityMethods.getFlagDrawable(seriesinfojson.getJSONObject("data").getJSONObject("season").getJSONObject("matches").getJSONObject(key).getJSONObject("teams").getJSONObject("a").getString("key")),
                        UtilityMethods.getFlagDrawable(seriesinfojson.getJSONObject("data").getJSONObject("season").getJSONObject("matches").getJSONObject(key).getJSONObject("teams").getJSONObject("b").getString("key"))));
            }
        } catch (JSONException e) {
            // A missing field in any one match ends the loop at that match. Items added before it
            // stay in the list and are still sorted.
            e.printStackTrace();
        }


        //Sort The Data on Date By Default
        Collections.sort(fixtureDataList, new Comparator<FixtureItem>() {
            @Override
            public int compare(FixtureItem arg0, FixtureItem arg1) {
                int returndateval = 0;
                // The pattern must match the text that getFormattedDate produces, including the
                // space before the comma. The month abbreviation is parsed with the default
                // locale.
                SimpleDateFormat df = new SimpleDateFormat("MMM dd , yyyy");
                try {
                    Date java_arg0_date = df.parse(arg0.getFixtureDate());
                    Date java_arg1_date = df.parse(arg1.getFixtureDate());
                    // Earlier dates sort first.
                    returndateval = java_arg0_date.compareTo(java_arg1_date);
                }
                catch (Exception pe){
                    pe.printStackTrace();
                    // If either date fails to parse, the two date texts are compared as strings,
                    // so those two items are ordered by the letters of the month abbreviation
                    // rather than by time.
                    returndateval = arg0.getFixtureDate().compareTo(arg1.getFixtureDate());
                }


                return returndateval;
            }
        });
        // This is the same object as fixtureDataList.
        return fixtureDataList;

    }


}
