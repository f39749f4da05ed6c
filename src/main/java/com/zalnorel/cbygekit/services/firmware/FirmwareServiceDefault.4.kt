package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.OTAType
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.services.devices.exception.LocationNotFoundException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateProgress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Firmware service that starts device firmware updates and reports their progress.
 */
class FirmwareServiceDefault(
    private val firmwareUpdateScope: CoroutineScope,
    private val bleFirmwareUploadSemaphore: Semaphore,
) : FirmwareService {

    companion object

    override fun updateDevice(
        locationId: LocationId,
        deviceMac: MacAddress
    ): Flow<FirmwareUpdateProgress> {
        val firmwareUpdateStateFlow = getFirmwareUpdateStateFlow(deviceMac)
        val progressFlow = firmwareUpdateStateFlow
            .transformWhile { state ->
                val progress = state.toFirmwareUpdateProgress()
                emit(progress)
                // transformWhile emits the finished progress before stopping, so collectors always
                // receive the final state.
                !progress.isFinished
            }

        // An update that is already running is only observed, not started again
        if (firmwareUpdateStateFlow.value is FirmwareUpdateState.UpdateInProgress) {
            // This flow has no cancellation hook, so an observer that stops collecting never
            // cancels the update already running.
            return progressFlow
        }

        val updateJob = firmwareUpdateScope.launch {
            setFirmwareUpdateState(deviceMac, FirmwareUpdateState.Starting)

            // A missing location is reported as a failed update state instead of escaping the
            // launched coroutine. A null controller means the BLE or Wi-Fi paths below are used.
            val hubController = try {
                deviceService.getHubDeviceController(locationId, true)
            } catch (e: LocationNotFoundException) {
                setFirmwareUpdateState(
                    deviceMac, FirmwareUpdateState.UpdateFailed(e)
                )
                return@launch
            }

            val deviceId = DeviceId.main(deviceMac)
            val device = deviceService.getDevice(deviceId)

            if (device == null) {
                setFirmwareUpdateState(
                    deviceMac, FirmwareUpdateState.UpdateFailed(
                        FirmwareException("Device not found")
                    )
                )
                return@launch
            }

            if (hubController != null) {
                updateHubDeviceFirmware(locationId, hubController, device)
            } else if (device.type.otaType == OTAType.MCU) {
                val proxy = deviceService.getBleProxyManager(locationId)

                // BLE firmware uploads are limited by the shared semaphore
                bleFirmwareUploadSemaphore.withPermit {
                    val releasable =
                        proxy.suppressDevicePriority(deviceId, true)
                    try {
                        updateBleDeviceFirmware(locationId, device)
                    } finally {
                        // Priority suppression is released even when the upload throws or the job
                        // is cancelled.
                        releasable.release()
                    }
                }
            } else if (device.type.otaType == OTAType.WIFI) {
                if (device.type.supportsDataPoints) {
                    updateWifiDeviceFirmwareViaDataPoint(device)
                } else {
                    // This path does not take a BLE upload permit.
                    val proxy = deviceService.getBleProxyManager(locationId)
                    val releasable =
                        proxy.suppressDevicePriority(deviceId, true)
                    try {
                        updateTelinkWifiDeviceFirmware(locationId, device)
                    } finally {
                        releasable.release()
                    }
                }
            } else {
                setFirmwareUpdateState(
                    deviceMac, FirmwareUpdateState.UpdateFailed(
                        FirmwareException("Update type is not supported")
                    )
                )
            }
        }

        // The launched update is cancelled only when collection ends with a cause, such as the
        // collector being cancelled. Normal completion after a finished progress leaves the job
        // alone.
        return progressFlow.onCompletion { cause ->
            if (cause != null) updateJob.cancel()
        }
    }

    override fun getFirmwareUpdateProgressFlow(
        deviceMacs: Collection<MacAddress>
    ): Flow<Map<MacAddress, FirmwareUpdateProgress>> = combine(deviceMacs.map { deviceMac ->
        val updateStateFlow = getFirmwareUpdateStateFlow(deviceMac)
        updateStateFlow.map { state -> deviceMac to state.toFirmwareUpdateProgress() }
    }) { progresses ->
        progresses.toMap()
    }.transformWhile { progressMap ->
        emit(progressMap)
        // Emission continues until every requested MAC reports a finished progress. A MAC missing
        // from the map counts as unfinished.
        deviceMacs.any { progressMap[it]?.isFinished != true }
    }
}
