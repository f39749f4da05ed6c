/*
 * Serializable upgrade description whose properties are written under the single-letter keys n, m,
 * t, v, g and s instead of their property names.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UpgradeDevice(
    @SerialName("n") val name: String,
    @SerialName("m") val mac: String,
    @SerialName("t") val type: Int,
    @SerialName("v") val firmwareVersion: String,
    @SerialName("g") val groupIds: List<Int>,
    @SerialName("s") val sceneIds: List<Int>
)
