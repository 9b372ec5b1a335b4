package com.lorbeto.pdlapps.cwc2015live.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's strings (web service responses, tokens, the clicked card) in one
 * SharedPreferences file, so every screen and thread reads the latest saved value.
 */
public class StoreData {

    private static final String PREFS_NAME = "cwc2015live";

    public static void SaveString(String key, String value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A key never saved gives "", so callers can call equals on the result or parse it as JSON.
     */
    public static String LoadString(String key, Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
