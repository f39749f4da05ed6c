/*
 * Picks black or white to contrast with a colour by YIQ luminance; pure red scores 76.245, above
 * 70, so it gets black.
 */
package com.selrono.oneapp.extensions

import android.graphics.Color
import androidx.annotation.ColorInt

val @receiver:ColorInt Int.contrastingColor: Int
    get() {
        val r = Color.red(this)
        val g = Color.green(this)
        val b = Color.blue(this)
        val yiq = ((r * 299) + (g * 587) + (b * 114)) / 1000.0
        return if (yiq > 70) Color.BLACK else Color.WHITE
    }
