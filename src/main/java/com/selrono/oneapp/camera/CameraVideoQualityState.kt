/*
 * Reducer that stores the camera video-quality component's quality value as the live-view state's
 * veryHighRes field, changing nothing else.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.model.Component

internal class CameraVideoQualityState(val quality: Component.CameraVideoQuality) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        return state.copy(veryHighRes = quality.quality)
    }
}
