package com.selrono.oneapp.camera

/**
 * Sets the given [CaptureAction] on a [CameraLiveViewViewState].
 */
internal class CaptureActionUpdate(private val captureAction: CaptureAction) :
    (CameraLiveViewViewState) -> CameraLiveViewViewState {
    /**
     * Returns a copy in which only captureAction is replaced.
     */
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState =
        state.copy(captureAction = captureAction)
}
