package com.selrono.oneapp.control.lighting

import androidx.annotation.ColorInt

internal data class ColorInterval(val range: ClosedFloatingPointRange<Float>,
                                  @ColorInt val startColor: Int,
                                  @ColorInt val endColor: Int) {

    @ColorInt
    fun colorAtFraction(fraction: Float): Int {
        // convert the fraction to a real number in the range from 0.0f to 1.0f
        val mappedFraction = 1f - (range.endInclusive - fraction) / (range.endInclusive - range.start)
        // For example, range 0.25..0.75 with fraction 0.5 gives 1 - 0.25 / 0.5 = 0.5, the midpoint
        // between the two colors.
        return evaluator.evaluate(mappedFraction, startColor, endColor) as Int
    }

}
