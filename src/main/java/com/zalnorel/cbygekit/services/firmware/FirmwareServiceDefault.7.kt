package com.zalnorel.cbygekit.services.firmware

import android.content.Context
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.availableConnectionTypes
import com.zalnorel.cbygekit.services.devices.command.QueryWifiOtaUpdateStatusCommand
import com.zalnorel.cbygekit.services.devices.command.StartWifiOtaUpdateCommand
import com.zalnorel.cbygekit.services.devices.command.sendQueryCommandWithRetry
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Firmware service. Holds the Telink Wi-Fi device update flow: it starts the
 * update on the device, watches its status and reports failures or cancellation.
 */
internal class FirmwareServiceDefault(
    context: Context,
) : FirmwareService {

    /**
     * The application context is kept so the service does not hold on to an Activity.
     */
    private val context = context.applicationContext
    private val firmwareRepository = getFirmwareRepositoryImpl(this.context)

    /**
     * This scope is used only to relaunch the update after a start timeout.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private suspend fun updateTelinkWifiDeviceFirmware(locationId: LocationId, device: DeviceModel) {
        val deviceController = deviceService.getDeviceController(device.id)

        // This outer catch covers cancellation raised before the start command, such as from
        // ensureActive or the status query.
        try {
            // method level cancellation
            coroutineContext.ensureActive()

            firmwareRepository.invalidateCurrentVersion(device.mac)
            setFirmwareUpdateState(device, FirmwareUpdateState.WaitingStatus)

            // This waits until the first OtaUpdateStatusNotification arrives or the flow ends. The
            // value itself is not used.
            deviceController
                .sendQueryCommandWithRetry(
                    QueryWifiOtaUpdateStatusCommand(true, 30001L).setTag("onDeviceUpdate"),
                    3
                ) { attempt, _, _ ->
                    log.d("retrying ota update status query for device ${device.id}, attempt $attempt")
                }
                .catch { cause ->
                    // ignore timeout
                    if (cause is DeviceCommandResultTimeoutException) {
                        // A query timeout is swallowed, so the flow just completes, firstOrNull
                        // yields null, and the update is started anyway.
                        return@catch
                    }

                    // Any other error propagates out of the method, because only cancellation is
                    // caught around this step.
                    throw cause
                }
                .firstOrNull { notification ->
                    notification is OtaUpdateStatusNotification
                }

            try {
                // send command to start ota update
                deviceController
                    .sendQueryCommandWithRetry(StartWifiOtaUpdateCommand(), 3) { attempt, _, _ ->
                        log.d("retrying start ota update for device ${device.id}, attempt $attempt")
                    }
                    .collect { statusResult ->

                        val wifiOtaStatus = DeviceWifiOtaUpdateStatus(statusResult.data.status)
                        log.e("wifiOtaStatus $wifiOtaStatus")
                        // Ready and Updating both report progress 0, because the status carries no
                        // percentage.
                        when (wifiOtaStatus) {
                            DeviceWifiOtaUpdateStatus.ReadyToUpdate -> {
                                log.i("device is ready to start ota update")
                                setFirmwareUpdateState(
                                    device,
                                    FirmwareUpdateState.UpdatingFirmware(0)
                                )
                            }
                            DeviceWifiOtaUpdateStatus.Updating -> {
                                log.i("device is updating ota update")
                                setFirmwareUpdateState(
                                    device,
                                    FirmwareUpdateState.UpdatingFirmware(0)
                                )
                            }
                            DeviceWifiOtaUpdateStatus.UpdateSuccess -> {
                                log.i("device updated firmware successfully")
                                setFirmwareUpdateState(
                                    device,
                                    FirmwareUpdateState.UpdatedFirmware
                                )
                            }
                            DeviceWifiOtaUpdateStatus.UpdateFail -> {
                                log.e("device failed to update firmware")
                                setFirmwareUpdateState(
                                    device,
                                    FirmwareUpdateState.UpdateFailed(FirmwareFailedException(FIRMWARE_FAILED_MES))
                                )
                            }
                            DeviceWifiOtaUpdateStatus.UpdateTimeout -> {
                                log.e("device failed to update firmware due to timeout")
                                setFirmwareUpdateState(
                                    device,
                                    FirmwareUpdateState.UpdateFailed(FirmwareTimeoutException(FIRMWARE_FAILED_TIMEOUT_MES))
                                )
                            }
                        }
                    }
            } catch (cause: Throwable) {
                // TimeoutCancellationException is a CancellationException, so it is excluded here
                // and reported as a failure. Only a real cancellation asks the device to stop and
                // is rethrown.
                if (cause is CancellationException && cause !is TimeoutCancellationException) {
                    // The coroutine is already cancelled at this point. NonCancellable lets the
                    // stop request be sent and collected instead of aborting at its first
                    // suspension.
                    withContext(NonCancellable) {
                        deviceController
                            .updateWifiOtaStatus()
                            .catch { cause ->
                                log.e(cause, "failed to cancel firmware update")
                            }
                            .collect {
                                log.i("firmware update canceled")
                            }
                    }
                    setFirmwareUpdateState(
                        device,
                        FirmwareUpdateState.UpdateCanceled(cause)
                    )
                    // Rethrowing keeps the cancellation propagating to the caller's scope.
                    throw cause
                }

                // Every other error, TimeoutCancellationException included, ends here as
                // UpdateFailed and is not rethrown.
                setFirmwareUpdateState(
                    device,
                    FirmwareUpdateState.UpdateFailed(cause)
                )

                // a start timeout without any result on a BLE proxy device clears the pending Wi-Fi update version
                if (cause is DeviceCommandResultTimeoutException) {
                    val deviceManager = deviceService.getDeviceManager(device.mac)
                    // isResultEmpty is nullable, so a null value counts as not empty and skips the
                    // retry.
                    if (cause.isResultEmpty == true
                        && deviceManager.availableConnectionTypes().contains(ConnectionType.BLE_PROXY)
                    ) {
                        log.d("Clearing OTA update version due to Start OTA time out...")
                        firmwareRepository.clearWifiUpdateVersion(device.mac, false)
                        // The retry runs in the service's own IO scope. It is not cancelled with
                        // the caller, and its outcome is reported only through the update state.
                        coroutineScope.launch {
                            updateTelinkWifiDeviceFirmware(locationId, device)
                        }
                    }
                }
            }

        } catch (cause: CancellationException) {
            setFirmwareUpdateState(
                device,
                FirmwareUpdateState.UpdateCanceled(cause)
            )
            throw cause
        }
    }

    companion object {
        private val log: Logger = Logging.getLogger("FirmwareServiceDefault")
    }
}
