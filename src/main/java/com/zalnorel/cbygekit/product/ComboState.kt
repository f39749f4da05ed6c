/*
 * Decodes device notification bytes into an immutable combined state of reachability, power,
 * brightness (0..100) and an optional colour. Two companion parsers read different byte layouts.
 * Both clamp brightness before construction, so the init check only fails for direct callers
 * passing out-of-range values. The deprecated getters derive from color and powerState.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.model.HasBrightness
import com.zalnorel.cbygekit.foundation.model.HasColorState
import com.zalnorel.cbygekit.foundation.model.HasOnlineState
import com.zalnorel.cbygekit.foundation.model.HasPowerState
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import kotlinx.serialization.Serializable

@Serializable
data class ComboState(
    override val online: Boolean,
    override val powerState: PowerState,
    override val brightness: Int,
    override val color: Color?,
) : DeviceStatePart, HasOnlineState, HasPowerState, HasColorState, HasBrightness {
    init {
        require(brightness in 0..100) { "Brightness should be in 0..100 range" }
    }

    companion object {
        /**
         * Needs at least three bytes: byte 0 is online when nonzero, byte 1 holds brightness and
         * the RGB flag, and byte 2 holds the colour.
         */
        internal fun meshNotificationToComboState(data: UByteArray): ComboState {
            val online = data[0] != 0u.toUByte()

            // Byte 1: bits 0..6 hold the brightness, bit 7 flags the EXRG colour mode
            val brightness                 = Utilities.extractIntFromBitRange(data[1], 0..6).coerceIn(0, 100)
            // Seven bits allow up to 127, clamped to 100 (e.g. 120 → 100); power is on exactly
            // when this value is nonzero.
            val isLightOn                  = brightness != 0
            val isExrgColorModeEnabled     = Utilities.extractBitFromByte(data[1], 7)
            val isColorVersionValueAllowed = (data[2] != 0xFF.toUByte()) && (data[2] != 0x7F.toUByte())
            // The RGB flag wins over CCT; with neither set, color is null.
            val colorMode =
                if      (isExrgColorModeEnabled)     ColorMode.RGB
                else if (isColorVersionValueAllowed) ColorMode.CCT
                else                                 null

            val color: Color? = when (colorMode) {
                ColorMode.CCT -> CCTColor(data[2].toInt())

                ColorMode.RGB ->
                {
                    // Byte 2 packs the colour as 2 + 3 + 3 bits, each scaled up to 0..255
                    val red3Bits   = Utilities.extractIntFromBitRange(data[2], 0..1)
                    val green3Bits = Utilities.extractIntFromBitRange(data[2], 2..4)
                    val blue3Bits  = Utilities.extractIntFromBitRange(data[2], 5..7)
                    // Integer scaling: the 3-bit fields map 0..7 via *255/7 (e.g. 3 → 109, 7 →
                    // 255) and the 2-bit field maps 0..3 via *255/3 (e.g. 2 → 170).
                    RGBColor(
                        r = blue3Bits * 255 / 7,
                        g = green3Bits * 255 / 7,
                        b = red3Bits * 255 / 3,
                        isLowRes = true,
                    )
                }

                null -> null
            }

            return ComboState(online, PowerState.from(isLightOn), brightness, color)
        }

        /**
         * Expects at least 14 bytes (header plus three), or 17 when payload byte 2 is 0xFE;
         * shorter input throws IndexOutOfBoundsException.
         */
        internal fun parseRGBNotificationBytes(bytes: UByteArray): ComboState {
            // The state payload starts after an 11-byte header
            val data = bytes.sliceArray(11..<bytes.size)

            val online    = data[0] != 0u.toUByte()
            val brightness = Utilities.extractIntFromBitRange(data[1], 0..6)
                .coerceIn(0, 100)

            // 0xFF: no colour, 0xFE: RGB in the next three bytes, otherwise a CCT value
            val color = when (data[2].toUByte()) {
                0xFF.toUByte() -> null
                0xFE.toUByte() -> RGBColor(data[3].toInt(), data[4].toInt(), data[5].toInt(), isLowRes = false)
                else           -> CCTColor(data[2].toInt())
            }

            // The result is always marked online; payload byte 0 sets only the power state.
            return ComboState(online = true, PowerState.from(online), brightness, color)
        }
    }

    override fun toString(): String {
        val connection = if (online) "online" else "offline"
        return "ComboState($connection, power=$powerState, brightness=$brightness, color=$color)"
    }

    @Deprecated("Use `color?.mode`")
    val colorMode: ColorMode? get() = color?.mode

    @Deprecated("Use `powerState`")
    val onOff: Boolean get() = powerState == PowerState.ON
}
