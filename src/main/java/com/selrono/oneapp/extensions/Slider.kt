/*
 * Formats a slider's value labels as whole numbers, truncating the float value toward zero.
 */
package com.selrono.oneapp.extensions

import com.google.android.material.slider.Slider
import java.text.NumberFormat

fun Slider.applyIntegerLabelFormatter() {
    val format = NumberFormat.getIntegerInstance().apply {
        maximumFractionDigits = 0
    }
    setLabelFormatter { format.format(it.toInt()) }
}
