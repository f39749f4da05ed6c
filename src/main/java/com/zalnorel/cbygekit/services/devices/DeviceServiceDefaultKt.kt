/*
 * Convenience overloads that look up or observe a device's location by MAC address; each wraps the
 * MAC with DeviceId.main and forwards to the DeviceId-based member of DeviceServiceDefault.
 */
@file:JvmName("DeviceServiceDefaultKt")

package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import kotlinx.coroutines.flow.Flow

internal suspend fun DeviceServiceDefault.getDeviceLocationId(
    deviceMac: MacAddress,
    commissionedOnly: Boolean
): LocationId? = getDeviceLocationId(DeviceId.main(deviceMac), commissionedOnly)

internal suspend fun DeviceServiceDefault.getDeviceLocation(
    deviceMac: MacAddress,
    commissionedOnly: Boolean
): LocationModel? = getDeviceLocation(DeviceId.main(deviceMac), commissionedOnly)

/**
 * Returns the forwarded Flow itself, so its emissions and completion are those of the DeviceId
 * overload.
 */
internal fun DeviceServiceDefault.observeDeviceLocation(
    deviceMac: MacAddress,
    commissionedOnly: Boolean
): Flow<LocationModel?> = observeDeviceLocation(DeviceId.main(deviceMac), commissionedOnly)
