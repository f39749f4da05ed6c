/*
 * Wraps a list of Wi-Fi entries as a WIFI_LIST status notification.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.model.WifiEntry

data class WifiListNotification(val entries: List<WifiEntry>) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.WIFI_LIST
}
