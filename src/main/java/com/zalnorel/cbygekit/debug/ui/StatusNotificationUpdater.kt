/*
 * Copies a status notification onto the first fragment device item whose id matches; later items
 * with that id stay unchanged, and nothing happens when none match.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem

internal class StatusNotificationUpdater(private val fragment: CoreDebugDevicesFragment) {
    operator fun invoke(statusNotificationItem: StatusNotificationItem) {
        val notification = statusNotificationItem.notification
        fragment.deviceItems.firstOrNull { it.deviceId == statusNotificationItem.deviceId }
            ?.let { it.latestNotification = notification }
    }
}
