/*
 * Reducer that stores the given video quality as preferredQuality in the live-view state; no other
 * field is changed by the copy.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.camera.VideoQuality

internal class PreferredQualityState(val quality: VideoQuality) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        return state.copy(preferredQuality = quality)
    }
}
