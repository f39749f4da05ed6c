/*
 * Holds the result of a set-Wi-Fi command. Its parser builds it from a single status byte at
 * offset 11 of the raw notification.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.util.DataBytes

internal data class SetWifiResultNotification(
    val failed: Boolean,
) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.SET_WIFI_RESULT

    internal object TelinkParser : StatusNotificationParser {
        /**
         * failed is true only when byte 11 equals 1. Any other value, including 0, gives failed =
         * false.
         */
        override suspend fun parseStatusNotification(
            data: DataBytes,
            /**
             * Not used for now
             */
            parserContext: StatusNotificationParserContext,
        ): StatusNotification = SetWifiResultNotification(
            (data.getUByte(11).toInt() == 1)
        )
    }
}
