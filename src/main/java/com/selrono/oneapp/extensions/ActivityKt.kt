/*
 * Reports an Activity's full display size in pixels from the real metrics of the current Display,
 * which screenWidth and screenHeight read.
 */
package com.selrono.oneapp.extensions

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

val Activity.screenWidth: Int
    get() = displayMetrics.widthPixels

val Activity.screenHeight: Int
    get() = displayMetrics.heightPixels

val Activity.displayMetrics: DisplayMetrics
    get() {
        val display: Display?
        val metrics: DisplayMetrics
        // API 30 and above take the Display from the Activity; older versions ask the
        // WindowManager for its default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = this.display
        } else {
            display = getSystemService(WindowManager::class.java).defaultDisplay
        }

        // When there is no Display, fall back to the system's display metrics.
        if (display != null) {
            metrics = DisplayMetrics().apply { display.getRealMetrics(this) }
        } else {
            metrics = Resources.getSystem().displayMetrics
        }
        return metrics
    }
