/*
 * Reducer that records a failed device load by setting async to a completed error, leaving
 * deviceAvailable and other fields as they were.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Complete

internal class DeviceErrorState(
        val error: Throwable
) : (CameraLiveViewViewState) -> CameraLiveViewViewState {

    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        return state.copy(
            async = Complete.withError(error)
        )
    }
}
