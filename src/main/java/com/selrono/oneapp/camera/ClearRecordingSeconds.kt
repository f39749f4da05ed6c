package com.selrono.oneapp.camera

/**
 * Clears the recording time of a [CameraLiveViewViewState].
 */
internal object ClearRecordingSeconds : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    /**
     * Returns a copy with recordingSeconds set to null. All other fields are kept.
     */
    override fun invoke(state: CameraLiveViewViewState) = state.copy(recordingSeconds = null)
}
