package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.camera.DetectionType

/**
 * Sets the given clip filter on a [CameraLiveViewViewState].
 */
internal class ClipFilterUpdate(private val filter: Set<DetectionType>) :
    (CameraLiveViewViewState) -> CameraLiveViewViewState {
    /**
     * The whole filter is replaced, and an empty set is stored as given.
     */
    override fun invoke(state: CameraLiveViewViewState) = state.copy(clipFilter = filter)
}
