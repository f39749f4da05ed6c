/*
 * Internal function object that returns the isRecording flag of a view state.
 */
package com.selrono.oneapp.camera

internal object IsRecordingGetter2 :
    (@ParameterName("viewState") CameraLiveViewViewState) -> Boolean {
    override fun invoke(viewState: CameraLiveViewViewState) = viewState.isRecording
}
