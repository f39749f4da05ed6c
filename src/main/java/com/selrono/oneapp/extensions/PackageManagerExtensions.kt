package com.selrono.oneapp.extensions

import android.content.pm.PackageManager

/**
 * Returns true if an app with this package name is installed and enabled
 */
fun PackageManager.isInstalled(packageName: String): Boolean {
    return try {
        // A disabled app is present but reports false here.
        getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        // NameNotFoundException means no package by that name is installed.
        false
    }
}
