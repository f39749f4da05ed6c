/*
 * Turns a fade duration in seconds into display text, either as a plural phrase or as a short
 * format string.
 */
package com.selrono.oneapp.home.scenes.schedule

import android.content.Context

import com.selrono.oneapp.R

object SceneFadeTimeUtils {
    fun getLongString(seconds: Int, context: Context): String {
        // Integer division truncates, so 90 seconds shows as 1 minute with the other 30 dropped,
        // while 0 to 59 take the seconds branch.
        val minutes = seconds / 60
        return if (minutes > 0) {
            context.resources.getQuantityString(R.plurals.quantity_min, minutes, minutes)
        } else {
            context.resources.getQuantityString(R.plurals.quantity_sec, seconds, seconds)
        }
    }

    fun getShortString(seconds: Int, context: Context): String {
        val minutes = seconds / 60
        return if (minutes > 0) {
            context.getString(R.string.min, minutes)
        } else {
            context.getString(R.string.sec, seconds)
        }
    }
}
