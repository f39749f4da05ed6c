/*
 * Sends debug and error messages under one tag, and link messages at info level under a second
 * tag.
 */
package com.ge.daldemex.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "daldemex";
    private static final String TAG_XLINK = "daldemex-xlink";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void LogXlink(String msg) {
        Log.i(TAG_XLINK, String.valueOf(msg));
    }
}
