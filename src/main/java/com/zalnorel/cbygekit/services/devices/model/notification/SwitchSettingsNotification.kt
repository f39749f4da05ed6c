/*
 * Decodes a switch's hardware load type and settings from a raw notification. The parser views the
 * bytes as a UByteArray once, decodes the load type from byte 12, and fills a fresh SwitchSettings
 * from bytes 12 to 19. Settings are filled only when byte 7 is 0xea and byte 11 is 0x81; otherwise
 * SwitchSettings keeps its defaults while the load type is still decoded. Indexing needs at least
 * 13 bytes, and 20 once those markers match; shorter input throws an index exception. Unknown
 * codes are logged and replaced with defaults rather than thrown.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.product.HardwareLoadType
import com.zalnorel.cbygekit.product.LEDIndicatorColor
import com.zalnorel.cbygekit.product.LEDIndicatorMode
import com.zalnorel.cbygekit.product.SwitchSettings
import com.zalnorel.cbygekit.util.DataBytes

data class SwitchSettingsNotification(val loadType: HardwareLoadType, val settings: SwitchSettings) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.SWITCH_SETTINGS

    companion object {
        private val log = Logging.getLogger("SwitchSettingsNotification")
    }

    internal object TelinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            /**
             * Not used for now
             */
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            // asUByteArray views the same bytes without copying, and both helpers read from this
            // one array.
            val notificationBytes = data.bytes.asUByteArray()
            // The load type is decoded before the marker check, so it is returned even when the
            // settings stay at their defaults.
            val loadType = parseLoadType(notificationBytes)
            return SwitchSettingsNotification(
                loadType,
                parseSettings(notificationBytes)
            )
        }

        /**
         * Starts from a default SwitchSettings so fields the notification does not carry keep
         * their initial values.
         */
        internal fun parseSettings(data: UByteArray): SwitchSettings {
            val settings = SwitchSettings()
            parseFromNotificationBytes(settings, data)
            return settings
        }

        internal fun parseLoadType(data: UByteArray): HardwareLoadType {
            // Byte 12 holds the load type in bits 7 and 6; bit 3 marks an incandescent lamp.
            val statusByte = data[12]
            val byteFirstBit = Utilities.extractBitFromByte(statusByte, 7)
            val secondBit = Utilities.extractBitFromByte(statusByte, 6)
            val thirdBit = Utilities.extractBitFromByte(statusByte, 3)
            val loadTypeValue = Utilities.constructIntFrom2Bits(byteFirstBit, secondBit)
            // Bit 3 takes precedence over the two-bit value. With value 0 it means incandescent;
            // with any other value the pair is treated as invalid and reset to dimmable. For
            // example, bits 7 and 6 clear with bit 3 set gives INCANDESCENT_LAMP.
            return if (loadTypeValue == 0 && thirdBit) {
                HardwareLoadType.INCANDESCENT_LAMP
            } else if (thirdBit) {
                log.i("found non-existent load type, reset to dimmable")
                HardwareLoadType.DIMMABLE
            } else {
                // Reached only when bit 3 is clear; values outside 0 to 3 fall back to dimmable.
                when (loadTypeValue) {
                    0 -> HardwareLoadType.DIMMABLE
                    1 -> HardwareLoadType.NON_DIMMABLE
                    2 -> HardwareLoadType.DALDEMEX
                    3 -> HardwareLoadType.FAN_OR_CEILING_FAN
                    else -> {
                        log.i("found non-existent load type, reset to dimmable")
                        HardwareLoadType.DIMMABLE
                    }
                }
            }
        }
        /**
         * Bits 4 to 7 select the LED mode and bits 0 to 3 the color. Unknown codes fall back to
         * ALWAYS_ON and WHITE, so both fields are always set.
         */
        private fun parseLEDConfigByte(settings: SwitchSettings, LEDConfigByte: UByte) {
            val ledMode = Utilities.extractIntFromBitRange(LEDConfigByte, IntRange(4, 7))
            val ledColor = Utilities.extractIntFromBitRange(LEDConfigByte, IntRange(0, 3))
            when (ledMode) {
                0 -> settings.ledIndicatorMode = LEDIndicatorMode.ALWAYS_ON
                1 -> settings.ledIndicatorMode = LEDIndicatorMode.ALWAYS_OFF
                2 -> settings.ledIndicatorMode = LEDIndicatorMode.NORMAL
                else -> {
                    settings.ledIndicatorMode = LEDIndicatorMode.ALWAYS_ON
                    log.i("found non-existent LED Indicator mode, reset to always on")
                }
            }
            when (ledColor) {
                0 -> settings.ledIndicatorColor = LEDIndicatorColor.WHITE
                1 -> settings.ledIndicatorColor = LEDIndicatorColor.RED
                2 -> settings.ledIndicatorColor = LEDIndicatorColor.GREEN
                3 -> settings.ledIndicatorColor = LEDIndicatorColor.BLUE
                else -> {
                    settings.ledIndicatorColor = LEDIndicatorColor.WHITE
                    log.i("found non-existent LED Indicator color, reset to white")
                }
            }
        }

        private fun parseFromNotificationBytes(
            settings: SwitchSettings,
            notificationBytes: UByteArray
        ) {
            // These two marker bytes identify switch data; any other pair leaves the settings
            // untouched.
            if (notificationBytes[7] != 0xea.toUByte() || notificationBytes[11] != 0x81.toUByte()) {
                // return early if the notification does not contain data of a switch
                return
            }
            val statusByte = notificationBytes[12]
            val lsbFadeOnTime = notificationBytes[13]
            val msbFadeOnTime = notificationBytes[14]
            // Each two-byte time keeps wire order, byte 13 then 14 for fade-on and 15 then 16 for
            // fade-off, and is later passed to from2BytesToInt in that order.
            val fadeOnTime = byteArrayOf(lsbFadeOnTime.toByte(), msbFadeOnTime.toByte())
            val lsbFadeOffTime = notificationBytes[15]
            val msbFadeOffTime = notificationBytes[16]
            val fadeOffTime = byteArrayOf(lsbFadeOffTime.toByte(), msbFadeOffTime.toByte())
            val ledConfigByte = notificationBytes[18]

            // UByte.toInt gives 0 to 255, so the brightness bytes at 17 and 19 need no sign
            // masking.
            settings.brightnessOnLoadLight = notificationBytes[17].toInt()
            settings.ledIndicatorBrightness = notificationBytes[19].toInt()
            // Bit 5 is inverted, so a set bit turns auto OTA off. Bit 4 maps directly to the Wi-Fi
            // indicator flag.
            settings.autoOTAMode = !Utilities.extractBitFromByte(statusByte, 5)
            settings.wifiIndicatorEnable = Utilities.extractBitFromByte(statusByte, 4)
            // The LED mode and color both come from byte 18.
            parseLEDConfigByte(settings, ledConfigByte)
            settings.fadeOnTime = Utilities.from2BytesToInt(fadeOnTime)
            settings.fadeOfftime = Utilities.from2BytesToInt(fadeOffTime)
        }
    }
}
