/*
 * Describes a serializable device change event; the device id is read from the device_id key and
 * the type uses a custom serializer.
 */
package com.zalnorel.cbygekit.foundation.xlink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceChangeNotification(
    @SerialName("device_id")
    val xDeviceId: Int,
    @Serializable(with = NotificationTypeSerializer::class)
    val type: NotificationType,
    val operator: Int
) : EventNotification()
