/*
 * Reducer that copies the talk-to-camera component's talking flag into the live-view state's
 * microphoneActive field, leaving other fields unchanged.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.model.Component

internal class TalkToCameraState(val camera: Component.TalkToCamera) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        return state.copy(microphoneActive = camera.talking)
    }
}
