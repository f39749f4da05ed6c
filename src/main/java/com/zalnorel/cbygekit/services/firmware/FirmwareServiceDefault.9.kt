package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.command.StartHubFirmwareUpdatesCommand
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class FirmwareServiceDefault(
    private val firmwareRepository: FirmwareRepository,
) : FirmwareService {

    companion object {
    }

    // Starts the firmware update on the hub, follows its status notifications
    // and records the outcome as the hub's firmware update state.
    private suspend fun updateHubDeviceFirmware(
        locationId: LocationId,
        hubDeviceController: HubDeviceController,
        hub: DeviceModel,
    ) {
        val result = try {
            // Checked before any side effect, so an already-cancelled caller neither invalidates
            // the version nor sends the command, and is recorded as canceled.
            coroutineContext.ensureActive()
            firmwareRepository.invalidateCurrentVersion(hub.mac)
            hubDeviceController.sendMulticastCommand(
                command = StartHubFirmwareUpdatesCommand(isHub(hub.type)),
                MeshAddress.SELF,
            )
        } catch (error: CancellationException) {
            setFirmwareUpdateState(hub, FirmwareUpdateState.UpdateCanceled(error))
            // Rethrown so cancellation still reaches the calling coroutine after the state is
            // recorded.
            throw error
        }
        result
            .onSuccess { notifications ->
                setFirmwareUpdateState(hub, FirmwareUpdateState.WaitingStatus)
                try {
                    // Suspends until the notification flow completes or throws, handling each
                    // status in order.
                    notifications.collect { notification ->
                        handleHubFirmwareUpdateStatus(locationId, notification)
                    }
                } catch (error: Exception) {
                    // A timeout counts as a failed update, any other cancellation as a canceled one.
                    if (error is CancellationException && error !is TimeoutCancellationException) {
                        setFirmwareUpdateState(hub, FirmwareUpdateState.UpdateCanceled(error))
                        throw error
                    }
                    // Timeouts and other errors are recorded but not rethrown, so the function
                    // returns normally after a failed update.
                    setFirmwareUpdateState(hub, FirmwareUpdateState.UpdateFailed(error))
                }
            }
            .onFailure { error ->
                setFirmwareUpdateState(hub, FirmwareUpdateState.UpdateFailed(error))
            }
    }
}
