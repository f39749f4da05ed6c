/*
 * Removes from a location's hub every device the hub reports that the device service does not
 * hold. It fetches the location's hub controller and queries the hub's device list. It then
 * collects the ids of the service's devices and sends a kick-out command for each hub entry whose
 * id is not among them. A missing controller or a failed list query ends the call with an Err.
 */
package com.zalnorel.cbygekit.services.devices.usecase

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.KickOutDeviceCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubDeviceListCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap

internal class DeleteUncommissionedHubDevicesUseCase(private val deviceService: DeviceService) {

    // region delete all uncommissioned hub devices

    suspend fun deleteAllUncommissionedDevices(locationId: LocationId): Result<Unit, DeviceOperationException> {
        // With no controller no command can be sent, so the method fails at once with an Err
        // naming the location.
        val controller = deviceService.getHubDeviceController(locationId)
            ?: return Err(DeviceOperationException("HubDeviceController not found @ $locationId"))

        log.v("Checking stale uncommissioned devices @ $locationId...")

        val result = controller
            .sendCommand(QueryHubDeviceListCommand())
            .flatMap { response ->
                val (deviceInfoList) = response
                // An empty hub list leaves nothing to compare, so the device service is never
                // queried.
                if (deviceInfoList.isEmpty()) {
                    return@flatMap Ok(Unit)
                }

                // Each hub entry is matched against this set of ids from the devices returned for
                // DeviceFilter.All.
                val validDeviceIds = ArraySet<DeviceId>()
                deviceService.getDevices(DeviceFilter.All).forEach {
                    validDeviceIds.add(it.id)
                }

                // kick out every hub device that is not known to the device service
                deviceInfoList
                    .filterNot { validDeviceIds.contains(it.deviceId) }
                    .forEach {
                        // The device is matched by id but kicked out by the address the hub
                        // reported for it.
                        controller.sendCommand(KickOutDeviceCommand(), it.deviceAddress)
                    }

                Ok(Unit)
            }

        return result.mapToCompletion()
    }

    // endregion

    companion object {
        private val log = Logging.getLogger("DeleteUncommissionedHubDevicesUseCase")
    }
}
