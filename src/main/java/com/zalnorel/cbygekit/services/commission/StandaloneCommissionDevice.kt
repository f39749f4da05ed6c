/*
 * Holds everything needed to commission one standalone device: its id, type, target location,
 * switch id, external UUID, firmware, name, and Wi-Fi SSID and MAC.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId

/**
 * Equality and hashing cover every property, so the builder's device set treats two records as
 * duplicates only when all fields match.
 */
data class StandaloneCommissionDevice(
    val id: StandaloneDeviceId,
    val deviceType: DeviceType,
    val locationId: LocationId,
    val switchId: Int,
    val externalUuid: String,
    val firmwareVersion: FirmwareVersion,
    val name: String,
    val wifiSsid: String,
    val wifiMac: MacAddress,
)
