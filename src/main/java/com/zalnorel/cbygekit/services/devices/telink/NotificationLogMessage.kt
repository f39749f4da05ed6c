/*
 * Builds a log line for a received status notification on demand, since the work is deferred until
 * the function is invoked. The line holds the notification's instance id, the manager's MAC and
 * the source address.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.instanceId

internal class NotificationLogMessage(
    private val notification: StatusNotification,
    private val manager: TelinkDeviceBleManager,
) : () -> String {
    /**
     * Reads the MAC and notification fields at call time, so the text reflects their values when
     * logged.
     */
    override fun invoke(): String {
        val instanceId = notification.instanceId
        val mac = manager.mac
        val sourceAddress = notification.sourceAddress
        return "onStatusNotificationReceived($instanceId) @ $mac / $sourceAddress: $notification"
    }
}
