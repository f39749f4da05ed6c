package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress

/**
 * 设备记录
 */
data class DeviceRecord(
    val mac: MacAddress,
    val meshAddress: MeshAddress?,
    val deviceType: DeviceType,
    val isNewDevice: Boolean,
    val isConnected: Boolean
)
