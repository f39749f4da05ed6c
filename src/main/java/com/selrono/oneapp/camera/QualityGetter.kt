/*
 * Function object that returns the VideoQuality held in a camera live view state.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.camera.VideoQuality

private object QualityGetter :
    (@ParameterName("viewState") CameraLiveViewViewState) -> VideoQuality {
    override fun invoke(viewState: CameraLiveViewViewState) = viewState.quality
}
