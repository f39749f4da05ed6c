/*
 * Holds one stored Wi-Fi device; HasId exposes its WifiDeviceId to generic storage code, and only
 * name is optional.
 */
package com.zalnorel.cbygekit.foundation.wifi

import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.foundation.model.MacAddress

data class WifiDeviceModel(
    override val id: WifiDeviceId,
    val mac: MacAddress,
    val productId: String,
    val mcuVersion: Int,
    val firmwareVersion: Int,
    val accessKey: Int,
    val name: String?
) : HasId<WifiDeviceId>
