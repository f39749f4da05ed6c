/*
 * Wraps a WifiRssiAndIp value as a WIFI_RSSI_AND_IP status notification, with a nested
 * StatusNotificationParser for it.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.WifiRssiAndIp
import com.zalnorel.cbygekit.util.DataBytes

data class WifiRssiAndIpNotification(val wifiRssiAndIp: WifiRssiAndIp) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.WIFI_RSSI_AND_IP

    internal object TelinkBaseNotificationParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            // The whole payload is passed on unchanged, so byte offsets are defined by
            // WifiRssiAndIp.parseNotification.
            return WifiRssiAndIpNotification(wifiRssiAndIp = WifiRssiAndIp.parseNotification(data))
        }
    }
}
