/*
 * Holds one device's settings within a scene action and derives its color from the single cctOrRgb
 * string, where colorMode decides how that string is read and cctColor and rgbColor each yield
 * data only in their own mode.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.ColorMode
import com.zalnorel.cbygekit.product.RGBColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SceneActionItem(

    internal val fade: Int = 0,

    internal val bright: Int = 0,

    private val cctOrRgb: String = "",

    @SerialName("deviceID")
    internal val deviceId: Int = 0,

    @SerialName("bulbIsOn")
    internal val deviceIsOn: Boolean = false

) {
    // A value that parses to three hex bytes is an RGB color, anything else a CCT percentage
    internal val colorMode: ColorMode
        get() = try {
            val ba = Utilities.fromHexStringToByteArray(cctOrRgb.uppercase())
            if (ba.size == 3) {
                ColorMode.RGB
            } else {
                ColorMode.CCT
            }
        } catch (e: Throwable) {
            ColorMode.CCT
        }

    internal val cctColor: Int
        get() = if (colorMode == ColorMode.CCT) {
            // A CCT value is the string read as a plain integer, so "45" gives 45, while a
            // non-numeric string falls back to the default percentage.
            cctOrRgb.toIntOrNull() ?: DEFAULT_CCT_COLOR.percentage
        } else {
            // Outside CCT mode this reports 0, just as rgbColor reports an empty array outside RGB
            // mode, so colorMode tells which one holds data.
            0
        }

    @OptIn(ExperimentalUnsignedTypes::class)
    internal val rgbColor: UByteArray
        get() = if (colorMode == ColorMode.RGB) {
            try {
                Utilities.fromHexStringToUByteArray(cctOrRgb.uppercase())
            } catch (e: Throwable) {
                // If the unsigned parse throws, the color falls back to white.
                val ba = UByteArray(3)
                ba[0] = DEFAULT_RGB_COLOR.r.toUByte()
                ba[1] = DEFAULT_RGB_COLOR.g.toUByte()
                ba[2] = DEFAULT_RGB_COLOR.b.toUByte()

                ba
            }
        } else {
            ubyteArrayOf()
        }

    companion object {
        private val DEFAULT_CCT_COLOR = CCTColor(100)
        private val DEFAULT_RGB_COLOR = RGBColor(255, 255, 255)
    }
}
