/*
 * Translates OTA status notifications from one device into firmware update states and stores each
 * through fsd.setFirmwareUpdateState. Downloading becomes a Downloading state only when the
 * firmware version is known, and 100 percent also launches StartWifiOtaUpdateCommand in fsd's
 * coroutine scope with its result ignored. Upgrading maps to Installing below 100 and
 * UpdateSuccess from 100, Failed wraps the error in FirmwareUpdateException, and other statuses
 * change nothing.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.command.StartWifiOtaUpdateCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.exception.FirmwareUpdateException
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareUpdateStatusCollector(
    private val fsd: FirmwareServiceDefault,
    private val device: DeviceModel,
    private val deviceController: DeviceController
) : FlowCollector<OtaUpdateStatusNotification> {

    override suspend fun emit(value: OtaUpdateStatusNotification) {
        // Stays null for ignored statuses and for downloads with no version, in which case nothing
        // is stored.
        var firmwareUpdateState: FirmwareUpdateState? = null

        when (val status = value.status) {
            is OtaUpdateStatus.Downloading -> {
                // The launch is not awaited, so this collector keeps handling notifications while
                // the start command is sent.
                if (status.progress == 100) {
                    // Start actual update when downloading is finished
                    fsd.coroutineScope.launch { deviceController.sendCommand(StartWifiOtaUpdateCommand().ignoreResult()) }
                }

                // Consider that we don't need to report 'downloading firmware' stage if don't yet know from which version we are downloading firmware
                firmwareUpdateState = status.firmwareVersion?.let {
                    FirmwareUpdateState.Downloading(status.progress, it)
                }
            }
            is OtaUpdateStatus.Upgrading -> {
                // Example: progress 99 gives Installing(99), while 100 or more gives
                // UpdateSuccess.
                firmwareUpdateState = if (status.progress < 100) {
                    FirmwareUpdateState.Installing(status.progress)
                } else {
                    FirmwareUpdateState.UpdateSuccess
                }
            }
            is OtaUpdateStatus.Failed -> {
                firmwareUpdateState = FirmwareUpdateState.UpdateFailed(FirmwareUpdateException(status.error))
            }
            else -> { // Ignore other statuses
            }
        }

        // Emit state if we were able to determine firmware update status
        firmwareUpdateState?.also { fsd.setFirmwareUpdateState(device, it) }
    }
}
