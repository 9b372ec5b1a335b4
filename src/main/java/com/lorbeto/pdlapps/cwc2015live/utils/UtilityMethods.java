/*
 * Static helpers that turn compact feed values into display resources and text, and adjust a few
 * views. Team codes such as "ind" or "rsa" are matched through parallel if-chains to a flag
 * drawable, a glowing flag drawable and a full team name, all case-sensitive. Timestamps like
 * "2015-02-14T10:30+0530" are parsed with one shared pattern into a clock time, a calendar date or
 * epoch milliseconds. No state is held, so the methods work independently and in any order.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

import android.content.Context;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorbeto.pdlapps.cwc2015live.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UtilityMethods {

    public UtilityMethods()
    {

    }
    /**
     * Compares the code against each known team code in turn and returns the matching flag
     * drawable id. An unknown code falls through to the launcher icon, as does "no value". A null
     * key throws NullPointerException from equals.
     */
    public static int getFlagDrawable(String key)
    {
        int returnval= R.drawable.ic_launcher ;
        if(key.equals("ind")){
            returnval=R.drawable.ind1;
        }else if(key.equals("pak")){
            returnval=R.drawable.pak1;
        }
        else if(key.equals("aus")){
            returnval=R.drawable.aus1;
        }
        else if(key.equals("wi")){
            returnval=R.drawable.wi1;
        }
        else if(key.equals("eng")){
            returnval=R.drawable.eng1;
        }
        else if(key.equals("sl")){
            returnval=R.drawable.sl1;
        }
        else if(key.equals("afg")){
            returnval=R.drawable.afg1;
        }
        else if(key.equals("sct")){
            returnval=R.drawable.sco1;
        }
        else if(key.equals("ban")){
            returnval=R.drawable.ban1;
        }
        else if(key.equals("nz")){
            returnval=R.drawable.nz1;
        }
        else if(key.equals("rsa")){
            returnval=R.drawable.sa1;
        }
        else if(key.equals("zim")){
            returnval=R.drawable.zim1;
        }
        else if(key.equals("ire")){
            returnval=R.drawable.ire1;
        }
        else if(key.equals("uae")){
            returnval=R.drawable.uae1;
        }
        else if(key.equals("tx")){
            returnval=R.drawable.zim1;
        }
        else if(key.equals("ty")){
            returnval=R.drawable.ire1;
        }
        else if(key.equals("tbc")){
            returnval=R.drawable.tba;
        }
        else if(key.equals("no value")){
            returnval=R.drawable.ic_launcher;
        }
        return returnval;
    }
    /**
     * Same lookup as getFlagDrawable but returns the glow variant. The keys must stay in step with
     * that method and with getTeamName, so that a code recognised by one resolves in the others
     * too.
     */
    public static int getFlagGlowDrawable(String key)
    {
        int returnval= R.drawable.ic_launcher ;
        if(key.equals("ind")){
            returnval=R.drawable.ind_glow;
        }else if(key.equals("pak")){
            returnval=R.drawable.pak_glow;
        }
        else if(key.equals("aus")){
            returnval=R.drawable.aus_glow;
        }
        else if(key.equals("wi")){
            returnval=R.drawable.wi_glow;
        }
        else if(key.equals("eng")){
            returnval=R.drawable.eng_glow;
        }
        else if(key.equals("sl")){
            returnval=R.drawable.sl_glow;
        }
        else if(key.equals("afg")){
            returnval=R.drawable.afg_glow;
        }
        else if(key.equals("sct")){
            returnval=R.drawable.sct_glow;
        }
        else if(key.equals("ban")){
            returnval=R.drawable.ban_glow;
        }
        else if(key.equals("nz")){
            returnval=R.drawable.nz_glow;
        }
        else if(key.equals("rsa")){
            returnval=R.drawable.sa_glow;
        }
        else if(key.equals("zim")){
            returnval=R.drawable.zim_glow;
        }
        else if(key.equals("ire")){
            returnval=R.drawable.ire_glow;
        }
        else if(key.equals("uae")){
            returnval=R.drawable.uae_glow;
        }
        else if(key.equals("tx")){
            returnval=R.drawable.zim_glow;
        }
        else if(key.equals("ty")){
            returnval=R.drawable.ire_glow;
        }
        else if(key.equals("tbc")){
            returnval=R.drawable.tba;
        }
        else if(key.equals("no value")){
            returnval=R.drawable.ic_launcher;
        }
        return returnval;
    }
    /**
     * Unknown codes and "no value" yield a single space, never null. A null key throws.
     */
    public static String getTeamName(String key)
    {
        String returnval=" ";
        if(key.equals("ind")){
            returnval="India";
        }else if(key.equals("pak")){
            returnval="Pakistan";
        }
        else if(key.equals("aus")){
            returnval="Australia";
        }
        else if(key.equals("wi")){
            returnval="West Indies";
        }
        else if(key.equals("eng")){
            returnval="England";
        }
        else if(key.equals("sl")){
            returnval="Sri Lanka";
        }
        else if(key.equals("afg")){
            returnval="Afghanistan";
        }
        else if(key.equals("sct")){
            returnval="Scotland";
        }
        else if(key.equals("ban")){
            returnval="Bangladesh";
        }
        else if(key.equals("nz")){
            returnval="New Zealand";
        }
        else if(key.equals("rsa")){
            returnval="South Africa";
        }
        else if(key.equals("zim")){
            returnval="Zimbabwe";
        }
        else if(key.equals("ire")){
            returnval="Ireland";
        }
        else if(key.equals("uae")){
            returnval="UAE";
        }
        else if(key.equals("tx")){
            returnval="Team X";
        }
        else if(key.equals("ty")){
            returnval="Team Y";
        }
        else if(key.equals("tbc")){
            returnval="TBC";
        }
        else if(key.equals("no value")){
            returnval=" ";
        }
        return returnval;
    }
    /**
     * The pattern's Z field expects an RFC 822 offset such as +0530, and the result is formatted
     * in the device's default zone and locale. For "2015-02-14T10:30+0530" on a device set to UTC,
     * this gives "05:00 AM". A parse failure is printed and null is returned, so callers must
     * handle null.
     */
    public static String getFormattedTime(String match_time) {
        String your_format=null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date date = sdf.parse(match_time);
            System.out.println(date);
            your_format = new SimpleDateFormat("hh:mm a").format(date);
            System.out.println(your_format);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return your_format;
    }
    /**
     * Parses the same way as getFormattedTime. The same example yields "Feb 14 , 2015", keeping
     * the pattern's space before the comma. Returns null on failure.
     */
    public static String getFormattedDate(String match_time)
    {
        String your_format=null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date date = sdf.parse(match_time);
            System.out.println(date);
            your_format = new SimpleDateFormat("MMM dd , yyyy").format(date);
            System.out.println(your_format);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return your_format;
    }
    /**
     * Matching is exact, so "Superover" or any other unlisted value gives a single space. Null
     * throws.
     */
    public static String getInningsString(String innings)
    {
        String returnval;
        if(innings.equals("1"))
        {
            returnval="1st Innings";
        }
        else if(innings.equals("2"))
        {
            returnval="2nd Innings";
        }
        else if(innings.equals("superover"))
        {
            returnval="Super Over";
        }
        else
        {
            returnval=" ";
        }
        return returnval;
    }
    /**
     * Only "b" gives false. "a", an empty string and any other value give true, so an unrecognised
     * marker counts as team 1 batting. Null throws NullPointerException.
     */
    public static Boolean isBattingTeam1(String batting)
    {
        Boolean returnval=true;
        if(batting.equals("a"))
        {
            returnval=true;
        }
        else if(batting.equals("b"))
        {
            returnval=false;
        }
        else
        {
            returnval=true;
        }
        return returnval;
    }
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }

        int totalHeight = 0;
        View view = null;

        // getView gets a null convertView, so each row is created afresh just to be measured and
        // is then discarded.
        for (int i = 0; i < listAdapter.getCount(); i++)
        {
            view = listAdapter.getView(i, null, listView);

            // A spec of 0 means UNSPECIFIED with size 0, so each row reports its natural height
            // without the list's width as a constraint.
            view.measure(0, 0);

            Log.v("Height_Item", String.valueOf(view.getMeasuredHeight()));
            totalHeight += view.getMeasuredHeight();
        }
        // The list height is the sum of its row heights and of the dividers between them, e.g.
        // three rows of 48px with 1px dividers give 146px. The list must already have layout
        // params, or this throws.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
    /**
     * Returns the index of occurrence n+1 of c, with n counted from zero. For "a,b,c" with ',' and
     * n=1, the first search finds 1 and one loop step finds 3, which is returned. If there are too
     * few occurrences the result is -1. An n of zero or less returns the first occurrence.
     */
    public static int nthOccurrence(String str, char c, int n) {
        int pos = str.indexOf(c, 0);
        while (n-- > 0 && pos != -1)
            pos = str.indexOf(c, pos+1);
        return pos;
    }
    /**
     * Reads the platform ANDROID_ID from secure settings.
     */
    public static String getDeviceID(Context context)
    {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId;
    }
    /**
     * Returns milliseconds since the epoch, not seconds; for example "1970-01-01T00:00+0000" gives
     * 0. A null or unparseable string also yields 0, so 0 cannot tell the epoch from failure. Only
     * ParseException is caught.
     */
    public static Long getUnixTimeStamp(String dateString)
    {
        Long unixtime=0L;
        if(dateString!=null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
            try {
                Date date = sdf.parse(dateString);
                System.out.println(date);
                // The Calendar and the second format only feed the console log;
                // cal.getTimeInMillis equals date.getTime().
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, MMMM d, yyyy 'at' h:mm a");
                System.out.println(sdf1.format(cal.getTime()));
                unixtime = cal.getTimeInMillis();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return unixtime;
    }
        /**
         * Sets DrawerLayout's private mMinDrawerMargin field to 0 by reflection, so the drawer may
         * cover the full width. It then requests layout so the new margin applies on the next
         * pass. If the field is absent or inaccessible, the exception is printed and the layout is
         * left unchanged.
         */
        public static void fixMinDrawerMargin(DrawerLayout drawerLayout) {
        try {
            Field f = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            f.setAccessible(true);
            f.set(drawerLayout,0);
            drawerLayout.requestLayout();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
