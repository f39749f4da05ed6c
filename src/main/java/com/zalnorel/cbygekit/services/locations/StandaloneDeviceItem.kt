/*
 * Holds one standalone device decoded by kotlinx.serialization, with SerialName mapping input keys
 * such as deviceID and wifiSSID onto these properties.
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * groupId has no default, so its key must be present in the input, though a null value is
 * accepted.
 */
@Serializable
data class StandaloneDeviceItem(
    val mac: String,
    @Deprecated("Use Tuya SDK DeviceBean.verSw instead")
    val firmwareVersion: String? = null,
    val displayName: String,
    @SerialName("deviceID") val deviceId: String,
    val deviceType: Int,
    @SerialName("switchID") val switchId: Int,
    @SerialName("groupID") val groupId: Int?,
    @SerialName("wifiSSID") val wifiSsid: String? = null,
    val wifiMac: String? = null
)
