package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.ColorMode
import com.zalnorel.cbygekit.product.RGBColor

/**
 * Parses CCT value and returns color mode that was encoded in the byte.
 *
 * @return parsed color mode or `null` for the values 127 and 255.
 */
fun parseColorMode(cctValue: Int): ColorMode? {
    // Only 127 and 255 yield no mode and only 254 means RGB. Every other value, including 0, is
    // read as CCT.
    return when (cctValue) {
        127 -> null
        254 -> ColorMode.RGB
        255 -> null
        else -> ColorMode.CCT
    }
}

/**
 * Only the low 24 bits are read. For 0xFF0080, hub order gives red 255 and blue 128, while other
 * devices give red 128 and blue 255.
 */
fun parseRgbColor(rgb332Int: Int, fromHub: Boolean): RGBColor {
    // Hub device encodes red in the third lowest byte and blue in the lowest byte,
    // other mesh devices use the reverse order
    if (fromHub) {
        return RGBColor(rgb332Int shr 16 and 0xff, rgb332Int shr 8 and 0xff, rgb332Int and 0xff, true)
    } else {
        return RGBColor(rgb332Int and 0xff, rgb332Int shr 8 and 0xff, rgb332Int shr 16 and 0xff, true)
    }
}
