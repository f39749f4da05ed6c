/*
 * Fixed ARGB stops, built from HSV triples, that the CCT gradient blends between in the order
 * orange, yellow, white, blue.
 */
package com.selrono.oneapp.control.lighting

import android.graphics.Color

import androidx.annotation.ColorInt

object ColorTemperatures {
    @ColorInt
    val ORANGE_COLOR = Color.HSVToColor(floatArrayOf(32f, 0.9f, 0.55f))
    @ColorInt
    val YELLOW_COLOR = Color.HSVToColor(floatArrayOf(56f, 0.46f, 0.98f))
    @ColorInt
    const val WHITE_COLOR = Color.WHITE
    @ColorInt
    val BLUE_COLOR = Color.HSVToColor(floatArrayOf(200f, 0.41f, 0.96f))
}
