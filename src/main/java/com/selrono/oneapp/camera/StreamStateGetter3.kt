/*
 * Function object that maps a camera live view state to its current streamState.
 */
package com.selrono.oneapp.camera

private object StreamStateGetter3 :
    (@ParameterName("viewState") CameraLiveViewViewState) -> CameraStreamState {
    override fun invoke(viewState: CameraLiveViewViewState): CameraStreamState =
        viewState.streamState
}
