/*
 * Function object that returns the CameraStreamState held in a camera live view state.
 */
package com.selrono.oneapp.camera

private object StreamStateGetter :
    (@ParameterName("viewState") CameraLiveViewViewState) -> CameraStreamState {
    override fun invoke(viewState: CameraLiveViewViewState): CameraStreamState =
        viewState.streamState
}
