/*
 * Runs the remote and BLE firmware-update queries at the same time for one location and device
 * list. It then merges their two results into one Result through requireAll.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.requireAll
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class StandardFirmwareUpdatesQuery(
    private val service: FirmwareServiceDefault,
    private val existingDevices: List<DeviceModel>,
    private val force: Boolean,
    private val locationId: LocationId,
) {
    suspend operator fun invoke(): Result<Unit, FirmwareService.GetLatestFirmwareUpdateInfoError> =
        coroutineScope {
            listOf(
                async {
                    RemoteFirmwareUpdatesQuery(
                        service = service,
                        existingDevices = existingDevices,
                        force = force,
                        locationId = locationId
                    ).invoke()
                },
                async {
                    BleFirmwareUpdatesQuery(
                        service = service,
                        locationId = locationId,
                        existingDevices = existingDevices
                    ).invoke()
                },
            ).awaitAll().requireAll()
        }
}
