/*
 * Pairs a StatusNotification with the DeviceId of the device it concerns.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification

data class StatusNotificationItem(
    val notification: StatusNotification,
    val deviceId: DeviceId,
)
