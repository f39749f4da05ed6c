/*
 * Holds one scan sighting: MAC, device type, new-device flag, meshName, rssi, timestampMillis and
 * a meshAddress that may be null.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress

data class DeviceScanRecord(
    val mac: MacAddress,
    val deviceType: DeviceType,
    val isNewDevice: Boolean,
    val meshName: String,
    val rssi: Int,
    val timestampMillis: Long,
    val meshAddress: MeshAddress?,
)
