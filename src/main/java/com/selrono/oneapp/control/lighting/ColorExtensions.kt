/*
 * Turns domain colors into Android ARGB ints: RGB passes straight to Color.rgb, while a CCT
 * percentage picks one of three gradient segments (orange to yellow, yellow to white, white to
 * blue) and blends within it.
 */
package com.selrono.oneapp.control.lighting

import android.animation.ArgbEvaluator

import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.RGBColor

private val cctColorIntervals = listOf(
    ColorInterval(
        0f..0.25f,
        ColorTemperatures.ORANGE_COLOR,
        ColorTemperatures.YELLOW_COLOR
    ),
    ColorInterval(
        0.25f..0.75f,
        ColorTemperatures.YELLOW_COLOR,
        ColorTemperatures.WHITE_COLOR
    ),
    ColorInterval(
        0.75f..1f,
        ColorTemperatures.WHITE_COLOR,
        ColorTemperatures.BLUE_COLOR
    )
)

internal val evaluator = ArgbEvaluator()

fun Color.toInt(): Int = when (this) {
    is RGBColor -> toInt()
    is CCTColor -> toInt()
}

fun RGBColor.toInt() = android.graphics.Color.rgb(
    r,
    g,
    b
)

fun RGBColor.toHSV(): FloatArray = FloatArray(3).also { android.graphics.Color.colorToHSV(toInt(), it) }

/**
 * 50 gives 0.5, which falls in 0.25..0.75, so yellow and white blend half and half; a shared bound
 * like 0.25 goes to the earlier segment, and values outside 0..100 match no segment, so first
 * throws.
 */
fun CCTColor.toInt() = (percentage / 100.0f) // convert [0, 100] percentage to [0.0, 1.0] fraction
    .let { fraction -> cctColorIntervals.first { it.range.contains(fraction) }.colorAtFraction(fraction) }
