/*
 * Reducer that sets the live-view state's currentOrientation to the given device orientation,
 * leaving every other field of the copied state unchanged.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.elements.DeviceOrientation

internal class OrientationState(val orientation: DeviceOrientation) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
         return state.copy(currentOrientation = orientation)
    }
}
