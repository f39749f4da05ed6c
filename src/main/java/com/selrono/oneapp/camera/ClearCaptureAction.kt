package com.selrono.oneapp.camera

/**
 * Clears the capture action of a [CameraLiveViewViewState].
 * @see [CaptureActionUpdate]
 */
internal object ClearCaptureAction : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    /**
     * Returns a copy with captureAction set to null. All other fields are kept.
     */
    override fun invoke(state: CameraLiveViewViewState) =
        state.copy(captureAction = null)
}
