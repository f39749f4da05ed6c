/*
 * Checks whether one app is installed by looking up its package.
 */
package com.ge.daldemex.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ThirdPartyUtil {

    /** Whether the Alexa app is installed. */
    public static boolean isAmazonAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.amazon.dee.app", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
