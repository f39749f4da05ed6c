/*
 * Ends camera audio for the live view: it turns off talking to the camera if that is on, or else
 * mutes live audio if it is unmuted. NonCancellable lets the command still be sent when the
 * calling coroutine is cancelled.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Stops talking to the camera, or else mutes the live audio, without being cancelled.
 */
internal suspend inline fun CameraLiveViewViewModel.stopAudio(
    state: CameraLiveViewViewState
) = withContext(NonCancellable) {
    // Talking takes precedence, so at most one command is sent and mute is left as is while
    // talking.
    if (state.isTalkingToCamera) {
        sendDeviceCommandUseCase(
            SendDeviceCommandUseCase.Params(
                deviceId,
                Command.SetTalkToCamera(false)
            )
        )
    } else if (!state.isMute) {
        // When already muted, no command is sent.
        sendDeviceCommandUseCase(
            SendDeviceCommandUseCase.Params(
                deviceId,
                Command.SetCameraMuteLive(true)
            )
        )
    }
}
