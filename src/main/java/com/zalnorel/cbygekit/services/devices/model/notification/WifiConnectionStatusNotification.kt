/*
 * Holds a Wi-Fi MAC address and connection status as a WIFI_CONNECTION_STATUS notification. The
 * nested object implements StatusNotificationParser, so it can be invoked through the suspend
 * parser interface with a context.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.WifiConnectionStatus
import com.zalnorel.cbygekit.foundation.model.toMacAddress
import com.zalnorel.cbygekit.util.DataBytes

data class WifiConnectionStatusNotification(
    val wifiMacAddress: MacAddress,
    val connectionStatus: WifiConnectionStatus,
) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.WIFI_CONNECTION_STATUS

    internal object TelinkBaseNotificationParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            // Only offset 12 (status) and 13–18 (six MAC bytes) are read; earlier bytes are left
            // to other code.
            val status = data.getByte(12)
            val macAddress = data.sliceArray(13..18)

            val wifiConnectionStatus = WifiConnectionStatus.fromCode(status)
            // Same MAC formatting as the keys notification: hex text with spaces turned into
            // colons.
            val formattedMac = Utilities.getHexStringFromUByte(macAddress.asUByteArray()).trim().replace(" ", ":")
            return WifiConnectionStatusNotification(formattedMac.toMacAddress(), wifiConnectionStatus)
        }
    }
}
