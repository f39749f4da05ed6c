/*
 * Builds a log line for an incoming status notification on each invoke. It combines the
 * notification's instanceId, the manager's device handle, the element address of the
 * notification's source and the notification itself.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.instanceId

/**
 * Corresponds to [XlinkDeviceManager.onStatusNotificationReceived].
 */
private class StatusNotificationLogMessage(
    private val notification: StatusNotification,
    private val manager: XlinkDeviceManager
) : () -> String {

    override fun invoke(): String {
        val instanceId = notification.instanceId
        return "onStatusNotificationReceived($instanceId) @ ${manager.deviceHandle} / ${notification.sourceAddress.deviceElementAddress}: $notification"
    }
}
