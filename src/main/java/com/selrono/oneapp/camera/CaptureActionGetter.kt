/*
 * Function object that returns the nullable captureAction held in a view state.
 */
package com.selrono.oneapp.camera

private object CaptureActionGetter :
    (@ParameterName("viewState") CameraLiveViewViewState) -> CaptureAction? {
    override fun invoke(viewState: CameraLiveViewViewState) = viewState.captureAction
}
