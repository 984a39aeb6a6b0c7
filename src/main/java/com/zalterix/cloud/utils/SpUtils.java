/*
 * Static wrapper around one SharedPreferences file named after the app's package and opened in
 * private mode. init must run before any other method, since each one reads the static prefs
 * field. Each put opens its own editor and commits at once, which writes on the calling thread
 * before returning.
 */
package com.zalterix.cloud.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取工具类
 */
public class SpUtils {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
    }


    /**
     * Missing keys read as -1 here, while the other getters default to 0, "" or false, so a stored
     * -1 and an absent key look alike.
     */
    public static int getInt(String name) {
        return prefs.getInt(name, -1);
    }

    public static float getFloat(String name) {
        return prefs.getFloat(name, 0);
    }

    public static long getLong(String name) {
        return prefs.getLong(name, 0);
    }

    public static String getString(String name) {
        return prefs.getString(name, "");
    }

    public static boolean getBoolean(String name) {
        return prefs.getBoolean(name, false);
    }


    public static void putInt(String key, int value) {
        SharedPreferences.Editor sp = prefs.edit();
        sp.putInt(key, value);
        // commit applies this single change synchronously, so several puts in a row each write
        // separately.
        sp.commit();
    }

    public static void putFloat(String key, float value) {
        SharedPreferences.Editor sp = prefs.edit();
        sp.putFloat(key, value);
        sp.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor sp = prefs.edit();
        sp.putLong(key, value);
        sp.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor sp = prefs.edit();
        sp.putString(key, value);
        sp.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor sp = prefs.edit();
        sp.putBoolean(key, value);
        sp.commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor sp = prefs.edit();
        sp.remove(key);
        sp.commit();
    }

    /**
     * Exposes the shared instance for batch edits or listeners; it is null before init.
     */
    public static SharedPreferences getPreferences() {
        return prefs;
    }

}
