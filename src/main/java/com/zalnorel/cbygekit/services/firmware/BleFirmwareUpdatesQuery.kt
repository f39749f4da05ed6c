/*
 * Wraps the service's BLE firmware-update query, so the location and device list given at
 * construction can be run later as a single suspend call that returns the service's Result.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result

internal class BleFirmwareUpdatesQuery(
    private val service: FirmwareServiceDefault,
    private val locationId: LocationId,
    private val existingDevices: List<DeviceModel>,
) {
    suspend operator fun invoke(): Result<Unit, FirmwareService.GetLatestFirmwareUpdateInfoError> = service.queryLatestBleFirmwareUpdates(
        locationId = locationId,
        devices = existingDevices
    )
}
