/*
 * Decodes a raw Telink Wi-Fi status frame. Byte 10 selects the subtype. For multipart subtypes,
 * byte 11 is the sequence: the frame becomes a start part when it is 1 and a follow-on part
 * otherwise, and both hold the bytes from index 12 on. The set-Wi-Fi response is not multipart and
 * goes to its own parser with the whole frame.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.DeviceNotificationException
import com.zalnorel.cbygekit.services.devices.model.notification.SetWifiResultNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParser
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.util.DataBytes

internal object TelinkWifiNotificationParser : StatusNotificationParser {
    @Throws(DeviceNotificationException::class)
    override suspend fun parseStatusNotification(
        data: DataBytes,
        parserContext: StatusNotificationParserContext,
    ): StatusNotification {
        val code = data.getUByte(10)
        // An unknown subtype byte throws here instead of passing null on.
        val subtype = TelinkWifiMultipartNotification.Subtype.byCode(code)
            ?: throw DeviceNotificationException("Unsupported subtype $code")

        if (subtype.isMultipart) {
            val sequence = data.getUByte(11).toInt()
            val payload = data.slice(12 until data.size)

            return if (sequence == 1) {
                // The count is byte 12, which also stays in place as the first byte of this part's
                // payload.
                val partCount = data.getUByte(12).toInt()
                TelinkWifiMultipartStartNotification(subtype, partCount, payload)
            } else {
                TelinkWifiMultipartNotification(subtype, sequence, payload)
            }
        }

        return when (subtype) {
            TelinkWifiMultipartNotification.Subtype.SET_WIFI_RESPONSE -> SetWifiResultNotification.TelinkParser.parseStatusNotification(
                data,
                parserContext,
            )

            else -> throw DeviceNotificationException("Unsupported subtype: $subtype")
        }
    }
}
