/*
 * Function object that reads the isRecording flag of a view state.
 */
package com.selrono.oneapp.camera

private object IsRecordingGetter : (@ParameterName("viewState") CameraLiveViewViewState) -> Boolean {
    override fun invoke(viewState: CameraLiveViewViewState) = viewState.isRecording
}
