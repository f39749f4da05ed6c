/*
 * Function object that reads the isMute flag of a camera view state.
 */
package com.selrono.oneapp.camera

private object IsMuteGetter : (@ParameterName("viewState") CameraLiveViewViewState) -> Boolean {
    override fun invoke(viewState: CameraLiveViewViewState) = viewState.isMute
}
