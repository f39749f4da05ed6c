/*
 * Returns the device's model name from Build.
 */
package com.ge.daldemex.utils;

import android.os.Build;

public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
