/*
 * Function object that reads the isTalkingToCamera flag of a camera view state.
 */
package com.selrono.oneapp.camera

private object IsTalkingToCameraGetter :
    (@ParameterName("viewState") CameraLiveViewViewState) -> Boolean {
    override fun invoke(viewState: CameraLiveViewViewState) = viewState.isTalkingToCamera
}
