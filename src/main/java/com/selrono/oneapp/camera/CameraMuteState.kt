/*
 * Reducer that copies the camera mute component's muted flag into the live-view state's
 * microphoneMuted field, leaving other fields unchanged.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.model.Component

internal class CameraMuteState(val mute: Component.CameraMute) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        return state.copy(microphoneMuted = mute.muted)
    }
}
