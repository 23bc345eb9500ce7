/*
 * Stores app flags and one saved list in the default SharedPreferences: booleans under
 * caller-given keys, and the list as a Gson JSON string under PREF_KEY_DETAIL_LIST. Writes use
 * apply, so the change reaches memory at once and disk later.
 */
package com.lannenex.reader.writer.nfctools.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PreferanceUtil {

    public static String PREF_KEY_INTRO_SHOW = "key_is_intro_screen_show";
    public static String PREF_KEY_RATE_US = "key_rate_us";
    static final String PREF_KEY_DETAIL_LIST = "DETAIL_LIST";

    public static void setBooleanValue(Context context, String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Same effect as setBooleanValue with PREF_KEY_RATE_US and true; read it back with
     * getBooleanValue.
     */
    public static void setRateusButtonClick(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_KEY_RATE_US, true);
        editor.apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, defaultValue);
    }

    public static void saveArrayList(Context context, ArrayList<Object> list) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        // The whole list is stored as one JSON string and replaces any earlier one.
        String json = gson.toJson(list, Object.class);
        editor.putString(PREF_KEY_DETAIL_LIST, json);
        editor.apply();
    }

    public static ArrayList<Object> getArrayList(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString(PREF_KEY_DETAIL_LIST, null);
        Type type = new TypeToken<ArrayList<Object>>() {
        }.getType();
        // Returns null when nothing was saved. Elements come back as Gson's generic forms (maps,
        // lists, strings, numbers as doubles), not as the classes that were saved.
        return gson.fromJson(json, type);
    }
}
