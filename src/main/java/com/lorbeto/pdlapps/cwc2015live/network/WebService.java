/*
 * Fetches cricket season data as JSON from a remote REST service through the Apache HTTP client.
 * authenticate posts the app credentials and the device id; when the reply's "status" is true, it
 * saves the returned access token and its expiry through StoreData. The other public methods read
 * that saved "access_token" back and send it as a query parameter, so authenticate has to succeed
 * before they can get data. All requests go through two private helpers. The helpers build the
 * query string, run the request on the calling thread and parse the body into a JSONObject,
 * returning null on any failure.
 */
package com.lorbeto.pdlapps.cwc2015live.network;

import android.content.Context;
import android.util.Log;

import com.lorbeto.pdlapps.cwc2015live.utils.StoreData;
import com.lorbeto.pdlapps.cwc2015live.utils.UtilityMethods;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WebService {
    // The system property "score.service.url" points the app at another service, such as the
    // stand-in in stubs/.
    private static final String BASE_URL = System.getProperty("score.service.url", "https://api.litzscore.com/rest/v2/");
    // WC 2015
    private static final String SEASON = "season/icc_wc_2015/";
    // Tri Series 2015
    private static final String TRI_SEASON = "season/triseries_2015/";
    // ICC WC 2015 (Simulation)
    private static final String WC_SIM_SEASON = "season/wc_sim_2015/";
    // ICC WC 2015 (Simulation 2)
    private static final String WC_SIM_SEASON2 = "season/wc_sim_2015_2/";
    // Dev Season
    private static final String DEV_SEASON = "season/dev_season_2014/";
    /**
     * Path segments appended after SEASON: for example BASE_URL + SEASON + POINTS_TABLE ends in
     * "season/icc_wc_2015/points/" before the query string is added.
     */
    private static final String POINTS_TABLE = "points/";
    private static final String RECENT_MATCHES = "recent_matches/";
    private static final String STATS = "stats/";
    private static final String AUTHENTICATE = "auth/";

    /* POST method to send data to the web service */
    private static JSONObject callPostWebService(List<NameValuePair> valueList,String serviceURL) {
        // Create a new HttpClient and Post Header
        HttpClient httpclient = new DefaultHttpClient();
        // Pairs are joined as name=value with '&' and UTF-8 escaping, e.g.
        // "access_token=abc&card_type=full_card"; an empty list gives an empty string, so the URL
        // ends in a bare "?".
        String paramString = URLEncodedUtils.format(valueList, "utf-8");
        serviceURL += "?" + paramString;
        HttpPost httppost = new HttpPost(serviceURL);
        httppost.setHeader("Accept", "application/json");
        JSONObject obj = null;
        try {
            // The same pairs are also sent form-encoded in the request body, so the server
            // receives them both in the query string and in the POST entity.
            httppost.setEntity(new UrlEncodedFormEntity(valueList));
            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);
            // The whole body is read as one string; a body that is not a JSON object makes the
            // constructor throw JSONException, which the catch below turns into a null result.
            String ResponseStr = EntityUtils.toString(response.getEntity());
            obj = new JSONObject(ResponseStr);
            if(obj == null)
            {
                obj = null;
            }
        } catch (Exception e) {
            // Network, I/O and parse failures all end here, so callers only ever see a null return
            // and must check for it.
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }

    private static JSONObject callGetWebService(List<NameValuePair> valueList,String serviceURL) {
        // Create a new HttpClient and Get request
        HttpClient httpclient = new DefaultHttpClient();
        String paramString = URLEncodedUtils.format(valueList, "utf-8");
        serviceURL += "?" + paramString;
        HttpGet httpget = new HttpGet(serviceURL);
        httpget.setHeader("Accept", "application/json");
        JSONObject obj = null;
        try {
            // Execute HTTP Get Request
            HttpResponse response = httpclient.execute(httpget);
            String ResponseStr = EntityUtils.toString(response.getEntity());
            // Logs the raw response body at verbose level; POST responses are not logged.
            Log.v("WC_callWSGet_Response", ResponseStr);
            obj = new JSONObject(ResponseStr);
            if(obj == null)
            {
                obj = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }

    /**
     * Returns the parsed reply even when "status" is false; only a true status with an "auth"
     * object stores the token and expiry that the other methods depend on.
     */
    public static JSONObject authenticate(Context applicationContext) {

        ArrayList<NameValuePair> valueList = new ArrayList<NameValuePair>();
        valueList.add(new BasicNameValuePair("app_id", "YOUR_APP_ID"));
        valueList.add(new BasicNameValuePair("access_key", "YOUR_ACCESS_KEY"));
        valueList.add(new BasicNameValuePair("secret_key", "YOUR_SECRET_KEY"));
        valueList.add(new BasicNameValuePair("device_id", UtilityMethods.getDeviceID(applicationContext)));

        JSONObject jsonObj = null;
        try {
            jsonObj = callPostWebService(valueList, BASE_URL + AUTHENTICATE);
            if (jsonObj != null) {
                try {
                    // getBoolean throws JSONException if "status" is missing or not a boolean;
                    // that is caught just below and the parsed reply is still returned without
                    // storing anything.
                    if (jsonObj.getBoolean("status")) {
                        // Saved under "access_token", the same key every data method below loads;
                        // "expires" is saved but not read anywhere in this class.
                        StoreData.SaveString("access_token", jsonObj.getJSONObject("auth").getString("access_token"), applicationContext.getApplicationContext());
                        StoreData.SaveString("expires", jsonObj.getJSONObject("auth").getString("expires"), applicationContext.getApplicationContext());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            jsonObj = null;
        }
        return jsonObj;
    }

    /**
     * Requests the season resource with only the token; any failure yields null.
     */
    public static JSONObject seasonDetails(Context applicationContext) {
        JSONObject jsonObj = null;
        try {
            ArrayList<NameValuePair> valueList = new ArrayList<NameValuePair>();
            valueList.add(new BasicNameValuePair("access_token", StoreData.LoadString("access_token", applicationContext)));
            jsonObj = callGetWebService(valueList, BASE_URL + SEASON);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObj = null;
        }
        return jsonObj;
    }

    /**
     * Same season URL as seasonDetails but with card_type=full_card added; it has no try block of
     * its own, so only failures inside callGetWebService are turned into null.
     */
    public static JSONObject getStartedMatches(Context applicationContext) {

        ArrayList<NameValuePair> valueList = new ArrayList<NameValuePair>();
        valueList.add(new BasicNameValuePair("access_token", StoreData.LoadString("access_token", applicationContext)));
        valueList.add(new BasicNameValuePair("card_type", "full_card"));
        JSONObject jsonObj = callGetWebService(valueList, BASE_URL + SEASON);
        return jsonObj;
    }

    public static JSONObject getPointsTable(Context applicationContext) {

        ArrayList<NameValuePair> valueList = new ArrayList<NameValuePair>();
        valueList.add(new BasicNameValuePair("access_token", StoreData.LoadString("access_token", applicationContext)));
        // Points table: BASE_URL + "season/icc_wc_2015/points/" with the token as the only
        // parameter.
        JSONObject jsonObj = callGetWebService(valueList, BASE_URL + SEASON + POINTS_TABLE);
        return jsonObj;
    }

    public static JSONObject getLiveScores(Context applicationContext) {
        JSONObject jsonObj = null;
        try {
            ArrayList<NameValuePair> valueList = new ArrayList<NameValuePair>();
            valueList.add(new BasicNameValuePair("access_token", StoreData.LoadString("access_token", applicationContext)));
            valueList.add(new BasicNameValuePair("card_type", "full_card"));
            // Recent matches with full cards; the same token and card_type pair as
            // getStartedMatches, sent to a deeper path.
            jsonObj = callGetWebService(valueList, BASE_URL + SEASON + RECENT_MATCHES);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObj = null;
        }
        return jsonObj;
    }

    public static JSONObject seasonStats(Context applicationContext) {
        JSONObject jsonObj = null;
        try {
            ArrayList<NameValuePair> valueList = new ArrayList<NameValuePair>();
            valueList.add(new BasicNameValuePair("access_token", StoreData.LoadString("access_token", applicationContext)));
            valueList.add(new BasicNameValuePair("card_type", "full_card"));
            // Season statistics with full cards; the shape of this reply is what a bowling list
            // built from a "data.stats.bowling.best" path would expect.
            jsonObj = callGetWebService(valueList, BASE_URL + SEASON + STATS);

        } catch (Exception e) {
            e.printStackTrace();
            jsonObj = null;
        }
        return jsonObj;
    }
}
