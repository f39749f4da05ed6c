/*
 * RGB channels, each required to be in 0..255, so an out-of-range value throws
 * IllegalArgumentException.
 */
package com.selrono.oneapp.domain.colors.model

data class RGBColor(val r: Int, val g: Int, val b: Int) : Color() {

    init {
        require(r in 0..255 && g in 0..255 && b in 0..255) { "RGB values must be within 0-255" }
    }

    companion object {
        val WHITE = RGBColor(255, 255, 255)
        val BLACK = RGBColor(0, 0, 0)
    }
}
