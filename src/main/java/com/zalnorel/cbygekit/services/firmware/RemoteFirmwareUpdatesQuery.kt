/*
 * Runs the service's remote firmware-update query for the given devices, location and force flag,
 * and reports success whenever that call returns.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Ok

internal class RemoteFirmwareUpdatesQuery(
    private val service: FirmwareServiceDefault,
    private val existingDevices: List<DeviceModel>,
    private val force: Boolean,
    private val locationId: LocationId,
) {
    suspend operator fun invoke(): Ok<Unit> {
        service.queryLatestRemoteFirmwareUpdates(
            existingDevices = existingDevices,
            force = force,
            locationId = locationId
        )
        // Whatever the service call yields is dropped, so this path can fail only by throwing.
        return ok
    }
}
