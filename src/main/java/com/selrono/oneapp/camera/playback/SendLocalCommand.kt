/*
 * Sends a command for this view model's device. On success it only logs. On failure it logs the
 * error, clears the restorer's local values for the command and then sets the playback status to
 * Error.
 */
package com.selrono.oneapp.camera.playback

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import timber.log.Timber

internal suspend fun CameraPlaybackViewModel.sendLocalCommand(command: Command) {
    when (val result = sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command))) {
        is Ok -> Timber.i("Successfully send $command")
        is Err -> {
            Timber.e(result.error, "Fail to send $command")
            // This runs before the state update, so the Error state is applied only after the
            // command's local values are cleared.
            restorer.clearLocalValues(command)
            updateState(LocalCommandErrorStateUpdate)
        }
    }
}
