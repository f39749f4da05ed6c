/*
 * Function object that reads recordingTimeSec from a view state and passes null through unchanged.
 */
package com.selrono.oneapp.camera

private object RecordingTimeSecGetter :
    (@ParameterName("viewState") CameraLiveViewViewState) -> Long? {
    override fun invoke(viewState: CameraLiveViewViewState) = viewState.recordingTimeSec
}
