/*
 * Function object that extracts the streamState field from a camera live view state.
 */
package com.selrono.oneapp.camera

private object StreamStateGetter2 :
    (@ParameterName("viewState") CameraLiveViewViewState) -> CameraStreamState {
    override fun invoke(viewState: CameraLiveViewViewState): CameraStreamState =
        viewState.streamState
}
