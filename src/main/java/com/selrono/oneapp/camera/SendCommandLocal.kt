package com.selrono.oneapp.camera

import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import timber.log.Timber

/**
 * Sends [command] to the camera device.
 *
 * On failure the local values kept for [command] are cleared, on success [onSuccess] is called.
 */
internal suspend inline fun CameraLiveViewViewModel.sendCommandLocal(
    command: Command,
    crossinline onSuccess: () -> Unit
) = sendDeviceCommandUseCase(
    SendDeviceCommandUseCase.Params(deviceId, command)
)
    .onFailure { e ->
        Timber.e(e, "Failed to send command = $command for device with id: $deviceId")
        // Local values are cleared only when sending fails. On success they stay as they are.
        restorer.clearLocalValues(command)
    }
    .onSuccess {
        Timber.d("Successfully sent command = $command for device with id: $deviceId")
        // Runs after the success log, and never when the command failed.
        onSuccess()
    }
