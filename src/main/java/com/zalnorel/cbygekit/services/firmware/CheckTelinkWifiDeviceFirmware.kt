/*
 * Checks a single device for firmware updates by passing a one-element id list and true to
 * performFirmwareUpdatesCheck.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId

internal suspend fun FirmwareServiceDefault.checkTelinkWifiDeviceFirmware(
    locationId: LocationId,
    device: DeviceModel
) {
    performFirmwareUpdatesCheck(locationId, listOf(device.id), true)
}
