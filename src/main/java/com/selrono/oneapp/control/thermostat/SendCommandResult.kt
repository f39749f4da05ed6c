/*
 * Sends one command to one device through the use case and only logs the outcome, leaving view
 * state untouched.
 */
package com.selrono.oneapp.control.thermostat

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId

import timber.log.Timber

private suspend fun ThermostatControlViewModel.sendCommandResult(
    deviceId: DeviceId,
    command: Command
) {
    val result = sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command))

    // A failed send does not throw or retry; the error is logged together with the command and
    // device id.
    when(result) {
        is Ok -> Timber.d("Successfully sent device command: $command")
        is Err -> Timber.e(result.error, "Failed to send device command=$command deviceId=$deviceId")
    }
}
