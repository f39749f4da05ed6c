/*
 * Stores and reads typed values in one private SharedPreferences file.
 */
package com.ge.daldemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ge.daldemex.MyApp;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SharedPreferencesUtil {

    private static final String NAME = "daldemex";

    private static SharedPreferences sp() {
        return MyApp.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void keepShared(String key, String value) {
        // commit writes synchronously before returning; its success flag is not passed back.
        sp().edit().putString(key, value).commit();
    }

    public static void keepShared(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static void keepShared(String key, long value) {
        sp().edit().putLong(key, value).commit();
    }

    public static void keepShared(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public static String queryValue(String key) {
        // A missing key gives "", 0, 0L or false in these readers.
        return sp().getString(key, "");
    }

    public static int queryIntValue(String key) {
        // Cannot tell a stored 0 from a missing key; use the overload with a default value for
        // that.
        return sp().getInt(key, 0);
    }

    public static int queryIntValue(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static long queryLongValue(String key) {
        return sp().getLong(key, 0);
    }

    public static boolean queryBooleanValue(String key) {
        return sp().getBoolean(key, false);
    }
}
