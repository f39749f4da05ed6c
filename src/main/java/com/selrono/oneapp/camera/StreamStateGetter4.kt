/*
 * Function object that reads the CameraStreamState from a given camera live view state.
 */
package com.selrono.oneapp.camera

private object StreamStateGetter4 :
    (@ParameterName("viewState") CameraLiveViewViewState) -> CameraStreamState {
    override fun invoke(viewState: CameraLiveViewViewState): CameraStreamState =
        viewState.streamState
}
