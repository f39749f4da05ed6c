/*
 * Deletes a device from a location in one transaction, then, if that succeeds, starts a background
 * cleanup and unsubscribes Wi-Fi devices. The transaction's Ok value is the device whose type and
 * switchId drive both later steps. Cleanup is launched and not awaited, so it may still run after
 * this returns.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceId
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.OTAType
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import kotlinx.coroutines.launch

internal suspend fun DeviceServiceDefault.deleteDeviceOperation(
    locationId: LocationId,
    deviceId: DeviceId,
    deviceAddress: MeshAddress?,
    deviceController: DeviceController
): Result<Unit, GEError> {
    val result = operationManager.transaction(
        locationId,
        DeleteDeviceSnapshotAction(this, locationId, deviceId, deviceAddress)
    )
    when (result) {
        is Ok -> {
            // Fire-and-forget: this job's outcome never changes the result returned below.
            coroutineScope.launch(
                block = DeleteDeviceCleanupAction(
                    deviceAddress,
                    this,
                    deviceId,
                    locationId,
                    result.value,
                    deviceController
                )
            )

        }
        is Err -> {
        }
    }
    // A failed transaction skips this block, so its Err is passed through unchanged.
    val unsubscribeResult = result.flatMap {
        when (it.type.otaType) {
            OTAType.WIFI -> {
                // A Wi-Fi device with no switchId has nothing to unsubscribe, so it counts as
                // success.
                if (it.switchId == null){
                    Ok(Unit)
                } else {
                    wifiDeviceService.unsubscribeDevice(
                        WifiDeviceId(it.switchId),
                        locationId = locationId
                    )
                }
            }
            else -> {
                Ok(Unit)
            }
        }
    }
    return unsubscribeResult.mapToCompletion()
}
