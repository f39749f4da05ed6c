/*
 * Decodes the clock a device reports into a DeviceTime notification. Two parsers read the same
 * layout, a two-byte little-endian year followed by one byte each for month, day, hour, minute and
 * second. They differ only in where that layout starts: offset 10 for Telink and offset 0 for
 * Xlink. Both produce the same data class, so callers see no difference between the sources.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.util.DataBytes

/**
 * 设备端时间通知
 */
data class DeviceTimeNotification(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
) : AbstractStatusNotification() {

    override val type = StatusNotification.Type.DEVICE_TIME

    /**
     * Fields print without zero padding, so a minute of 5 shows as 5, not 05.
     */
    override fun toString(): String =
        "DeviceTimeNotification($year-${month}-${day} $hour:$minute:${second})"

    internal object TelinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            // The low byte comes first, so payload bytes 34 12 give 0x1234; the mask keeps the
            // result non-negative.
            val year = data.getUShortLittleEndian(10).toInt() and 0xFFFF
            val month = data.getByte(12).toInt()
            val day = data.getByte(13).toInt()
            val hour = data.getByte(14).toInt()
            val minute = data.getByte(15).toInt()
            val second = data.getByte(16).toInt()

            return DeviceTimeNotification(
                year = year, month = month, day = day,
                hour = hour, minute = minute, second = second,
            )
        }
    }

    internal object XlinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            // The offsets are the Telink ones shifted down by 10, because the Xlink payload starts
            // with the year.
            val year = data.getUShortLittleEndian(0).toInt() and 0xFFFF
            val month = data.getByte(2).toInt()
            val day = data.getByte(3).toInt()
            val hour = data.getByte(4).toInt()
            val minute = data.getByte(5).toInt()
            val second = data.getByte(6).toInt()

            return DeviceTimeNotification(
                year = year,
                month = month,
                day = day,
                hour = hour,
                minute = minute,
                second = second,
            )
        }
    }
}
