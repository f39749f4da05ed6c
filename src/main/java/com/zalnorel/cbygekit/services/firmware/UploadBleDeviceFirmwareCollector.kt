package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Records every upload state for the device and, on success, applies the version it was built
 * with.
 */
internal class UploadBleDeviceFirmwareCollector(
    private val firmwareService: FirmwareServiceDefault,
    private val device: DeviceModel,
    private val version: FirmwareVersion,
): FlowCollector<FirmwareUpdateState> {

    override suspend fun emit(value: FirmwareUpdateState) {
        // The state is stored first, so UpdateSuccess is recorded before the version is applied.
        firmwareService.setFirmwareUpdateState(device, value)
        if (value is FirmwareUpdateState.UpdateSuccess) {
            // If the firmware update was successful, pass the new version to the device state
            // and invalidate the cached current version, without being cancelled midway.
            withContext(NonCancellable) {
                invalidateAfterUpload(firmwareService, device, version)
            }
        }
    }
}
