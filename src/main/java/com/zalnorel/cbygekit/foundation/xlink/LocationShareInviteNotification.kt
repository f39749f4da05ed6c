/*
 * Serializable event notification holding an integer device ID, an invite code and a type string
 * under snake_case JSON keys.
 */
package com.zalnorel.cbygekit.foundation.xlink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationShareInviteNotification(
    @SerialName("device_id")
    val deviceId: Int,
    @SerialName("invite_code") val inviteCode: String,
    @SerialName("type") val type: String,
) : EventNotification()
