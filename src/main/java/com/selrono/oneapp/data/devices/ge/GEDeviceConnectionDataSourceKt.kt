@file:JvmName("GEDeviceConnectionDataSourceKt")

package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.model.ConnectionType

/**
 * Only these four types count as real; observe drops all others.
 */
fun ConnectionType.isReal() =
    this == ConnectionType.BLE ||
    this == ConnectionType.BLE_MESH_VIA_PROXY ||
    this == ConnectionType.WIFI ||
    this == ConnectionType.WIFI_PROXY
