/*
 * Turns a hub's search-status frame into a notification that says whether the search found new
 * devices.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.util.DataBytes

data class HubDeviceSearchStatusNotification(
    val hasNewDevices: Boolean
): AbstractStatusNotification() {

    override val type = StatusNotification.Type.HUB_DEVICE_SEARCH_STATUS

    internal object XlinkParser: StatusNotificationParser {

        override suspend fun parseStatusNotification(
            data: DataBytes, parserContext: StatusNotificationParserContext
        ): StatusNotification? {
            val status = data.getUByte(0).toInt()
            // Only byte 0 is read. Zero means no new devices, and any other value, such as 1 or
            // 255, means new devices were found.
            if (status == 0) {
                return HubDeviceSearchStatusNotification(hasNewDevices = false)
            } else {
                return HubDeviceSearchStatusNotification(hasNewDevices = true)
            }
        }
    }
}
