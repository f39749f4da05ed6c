package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.collect

class FirmwareServiceDefault : FirmwareService {

    // Uploads a firmware image to a BLE device, reporting progress and failures through the update state.
    private suspend fun uploadBleDeviceFirmware(device: DeviceModel, data: ByteArray, version: FirmwareVersion) {
        setFirmwareUpdateState(device, FirmwareUpdateState.Connecting)

        val connection = deviceService.getDeviceController(device.id, ConnectionType.BLE)
            as BleDeviceController

        // Acquired outside the try, so release runs only once acquire has succeeded.
        val lock = connection.newConnectionLock(
            reason = "FirmwareUpdate",
            priority = ConnectionPriority.BALANCED
        ).acquire()
        try {
            try {
                // Suspends until the image flow completes, forwarding every emitted state.
                connection.writeFirmwareImage(data, version).collect { state ->
                    setFirmwareUpdateState(device, state)
                }
            } catch (ex: CancellationException) {
                // A timeout counts as a failed update and is not propagated
                if (ex is TimeoutCancellationException) {
                    setFirmwareUpdateState(device, FirmwareUpdateState.UpdateFailed(ex))
                    return
                }

                setFirmwareUpdateState(device, FirmwareUpdateState.UpdateCanceled(ex))
                // Rethrown so the calling coroutine still sees the cancellation after it is
                // reported.
                throw ex
            }
        } finally {
            // Runs after completion, the timeout return and the rethrow alike, so the lock never
            // outlives the upload.
            lock.release()
        }
    }
}
