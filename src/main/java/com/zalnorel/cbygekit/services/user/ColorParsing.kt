package com.zalnorel.cbygekit.services.user

import android.graphics.Color
import com.zalnorel.cbygekit.product.RGBColor

// Parses a hex color string, with or without a leading '#'.
internal fun String.toRGBColor(): RGBColor {
    // Both "ff8000" and "#ff8000" give RGBColor(255, 128, 0); an empty string throws.
    val r = Color.parseColor("#" + (if (this[0] == '#') this.substring(1) else this
        .toString())).let { color -> RGBColor(
        (color shr 16) and 0xff,
        (color shr 8) and 0xff,
        color and 0xff) }
    return r
}
