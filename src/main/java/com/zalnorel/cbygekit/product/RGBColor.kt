/*
 * Serializable RGB variant of Color, encoded under the name rgbColor; construction throws
 * IllegalArgumentException if any channel is outside 0..255.
 */
package com.zalnorel.cbygekit.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("rgbColor")
data class RGBColor(
    val r: Int,
    val g: Int,
    val b: Int,
    val isLowRes: Boolean = false
): Color() {
    /**
     * Fixed to RGB and kept out of serialized data.
     */
    @Transient
    override val mode: ColorMode = ColorMode.RGB

    init {
        require(r in 0..255 && g in 0..255 && b in 0..255) { "RGB($r, $g, $b) values must be within 0-255" }
    }
}
