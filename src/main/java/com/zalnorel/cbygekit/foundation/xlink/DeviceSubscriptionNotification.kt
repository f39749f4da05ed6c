/*
 * Describes a serializable subscription event for a device, mapping the keys device_id, admin_id
 * and admin_name onto camelCase properties.
 */
package com.zalnorel.cbygekit.foundation.xlink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceSubscriptionNotification(
    val sub: Int,
    @SerialName("device_id")
    val deviceId: Int,
    @SerialName("admin_id")
    val adminId: Int,
    @SerialName("admin_name")
    val adminName: String
) : EventNotification()
