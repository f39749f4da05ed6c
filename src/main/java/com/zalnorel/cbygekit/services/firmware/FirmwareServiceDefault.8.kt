package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateAction
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateControlDataPoint
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointWriteException
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.github.michaelbull.result.Err
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal class FirmwareServiceDefault(
    private val firmwareRepository: FirmwareRepository
) : FirmwareService {

    /**
     * Runs a Wi-Fi firmware update through the OTA control data point and waits
     * up to one minute for the device to come back online.
     */
    private suspend fun updateWifiDeviceFirmwareViaDataPoint(device: DeviceModel) {
        val deviceDataPointManager = deviceService.getDeviceDataPointManager(device.id)

        try {
            // Bails out before the version is invalidated if the coroutine is already cancelled.
            coroutineContext.ensureActive()
            firmwareRepository.invalidateCurrentVersion(device.mac)
            setFirmwareUpdateState(device, FirmwareUpdateState.Installing(0))

            // Send an UPGRADE data point to the device
            val result =
                deviceDataPointManager.publish(
                    OtaUpdateControlDataPoint(OtaUpdateAction.UPGRADE)
                )
            if (result is Err) {
                val error = result.error
                // Walks the cause chain and uses the first DeviceDataPointWriteException found. If
                // there is none, or its code differs, the original error is rethrown.
                val writeError =
                    generateSequence<Throwable>(error) { it.cause }
                        .filterIsInstance<DeviceDataPointWriteException>()
                        .firstOrNull()

                // A write error with code -100 is tolerated and the update goes on
                if (writeError == null || writeError.code != -100) {
                    throw error
                }
            }

            setFirmwareUpdateState(device, FirmwareUpdateState.Installing(50))
            firmwareRepository.clearWifiUpdateVersion(device.mac, true)

            // If the cast fails, the ClassCastException ends in UpdateFailed.
            val controller = (deviceService.getDeviceController(
                device.id,
                ConnectionType.WIFI
            ) as WifiDeviceControllerInternal)
            val onlineEventReceivedFlow =
                controller.observeDeviceChangeNotifications()
                    .transformWhile { notification ->
                        emit(notification)
                        // Emits each notification, including the first online one, then stops, so
                        // collect() returns once the device reports online.
                        !notification.isOnline
                    }

            // If no online notification arrives within 60 000 ms, this throws
            // TimeoutCancellationException, which is handled below as UpdateFailed.
            withTimeout(60_000L) {
                // Wait for the device to come back online
                onlineEventReceivedFlow.collect()
            }

            setFirmwareUpdateState(device, FirmwareUpdateState.UpdateSuccess)
        } catch (ex: Exception) {
            when (ex) {
                is CancellationException -> {
                    // A timeout is itself a CancellationException, so it must be told apart here.
                    // A timeout is reported as a failure and swallowed, while any other
                    // cancellation is recorded as canceled and rethrown so it keeps propagating.
                    if (ex !is TimeoutCancellationException) {
                        setFirmwareUpdateState(device, FirmwareUpdateState.UpdateCanceled(ex))
                        throw ex
                    }

                    setFirmwareUpdateState(device, FirmwareUpdateState.UpdateFailed(ex))
                }

                else -> setFirmwareUpdateState(device, FirmwareUpdateState.UpdateFailed(ex))
            }
        }
    }
}
