/*
 * Internal function object that reads the isRecording flag of a view state.
 */
package com.selrono.oneapp.camera

internal object IsRecordingGetter3 : (@ParameterName("viewState") CameraLiveViewViewState) -> Boolean {
    override fun invoke(viewState: CameraLiveViewViewState) = viewState.isRecording
}
