/*
 * Holds one device's mesh address with its current and offered firmware versions.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.MeshAddress

data class HubDeviceUpdateInfo(
    val deviceAddress: MeshAddress,
    val currentVersion: String,
    val updateVersion: String
)
