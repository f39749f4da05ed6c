package com.zalnorel.cbygekit.services.devices.usecase

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.command.QueryHubDeviceListCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMeshStatusCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.getOk
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.mapError

internal class UpdateSolUseCase(private val deviceService: DeviceServiceDefault) {

    // region update sol

    suspend fun updateSol(locationId: LocationId): Result<Unit, DeviceOperationException> {
        val id = locationId
        log.v("Update Sol in location @ $id...")
        val controller = deviceService.getHubDeviceController(locationId)
            ?: return Err(DeviceOperationException("HubDeviceController not found @ $id"))

        // find the Sol model
        val solModel = deviceService.getDevices(id) {
            it.type == DeviceType.SolGenIStandalone
        }.firstOrNull() ?: return Err(DeviceOperationException("Hub not found @ $id"))

        // check if model address is "self"
        if (!solModel.meshAddress.isSelf) {
            // Only a Sol still at the self address is rewritten. Any other address returns success
            // without querying the hub.
            return getOk()
        }

        // query the deviceInfo list from the Hub
        return controller
            .sendCommand(QueryHubDeviceListCommand())
            .flatMap { response ->
                val (deviceInfoList) = response
                // Only the first Sol entry is used. A missing entry returns Err to the caller.
                val deviceInfo = deviceInfoList.find {
                    it.deviceType == DeviceType.SolGenIStandalone
                } ?: return@flatMap Err(DeviceOperationException("Sol Device not found in Sol Hub"))

                // update device id, meshAddress, firmwareVersion to actual values
                deviceService.updateDevice(solModel.id) {
                    // The cloud id is recalculated from the location value and the hub-reported
                    // address, so the stored cloud id changes. Later steps must use the returned
                    // model, not solModel.
                    it.copy(
                        cloudId = DeviceModel.calculateDeviceCloudId(id.value, deviceInfo.deviceAddress, 0),
                        meshAddress = deviceInfo.deviceAddress,
                        firmwareVersion = FirmwareVersion.decode(deviceInfo.firmwareVersion)
                    )
                }.mapError { DeviceOperationException("Update Sol failed") }
            }.flatMap { updatedModel ->
                deviceService.removeAddressAssignments(updatedModel.mac)
                // Old assignments for this MAC are removed first, so only the new location and
                // address pairing remains.
                deviceService.putAddressAssignment(
                    updatedModel.mac,
                    id,
                    updatedModel.meshAddress,
                    updatedModel.type
                )
                // The status query's result becomes the outcome of the whole update.
                controller.sendCommand(QueryMeshStatusCommand(), updatedModel.meshAddress)
            }
            .mapToCompletion()
    }

    // endregion

    companion object {
        private val log = Logging.getLogger("UpdateSolUseCase")
    }
}
