/*
 * Fetches the latest BLE firmware info for each given device type in parallel, stores each success
 * in the firmware repository stamped with the current time, and logs each failure. All fetches run
 * as child coroutines of the caller's scope, and their results are folded into one Result.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.requireAll
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.firmware.entity.toFirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.model.BleFirmwareUpdateInfo
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.queryLatestBleFirmwareUpdates(
    bleUpdateDeviceTypes: Set<DeviceType>,
    fsd: FirmwareServiceDefault,
    locationId: LocationId
): Result<Unit, FirmwareService.GetLatestFirmwareUpdateInfoError> {
    // One async job per device type; an empty set yields no jobs.
    val deferredFirmwareUpdates = bleUpdateDeviceTypes.map { t ->
        async {
            val fetchResponse = fsd.fetchLatestFirmwareUpdateInfo(locationId, t)

            if (fetchResponse is Ok) {
                // The success value is cast to BleFirmwareUpdateInfo before conversion, and the
                // stored timestamp is wall-clock milliseconds.
                fsd.firmwareRepository.store(
                    (fetchResponse.value as BleFirmwareUpdateInfo).toFirmwareUpdateEntity(System.currentTimeMillis())
                )
            }

            if (fetchResponse is Err) {
                FirmwareServiceDefault.log.w(fetchResponse.error, "Error getting latest firmware update info")
            }

            fetchResponse
        }
    }

    // awaitAll waits for every fetch, then requireAll reduces the per-type results to the single
    // Result returned.
    return deferredFirmwareUpdates.awaitAll().requireAll()
}
