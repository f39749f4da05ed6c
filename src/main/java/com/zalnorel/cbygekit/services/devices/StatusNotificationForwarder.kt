/*
 * Adapts the device service's status-notification handler into a suspend function that a flow can
 * call for each item, tagging every notification with the fixed device MAC and the WIFI_PROXY
 * connection type.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification

internal class StatusNotificationForwarder(
    private val deviceService: DeviceServiceDefault,
    private val deviceMac: MacAddress,
) : suspend (StatusNotification) -> Unit {
    override suspend fun invoke(notification: StatusNotification) {
        deviceService.onStatusNotificationReceived(
            deviceMac = deviceMac,
            notification = notification,
            connectionType = ConnectionType.WIFI_PROXY,
        )
    }
}
