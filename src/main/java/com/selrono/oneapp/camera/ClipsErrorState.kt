/*
 * Reducer that marks the clips load as completed with the given error, replacing whatever clips
 * value was held before.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Complete

internal class ClipsErrorState(
        private val error: Throwable
) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        return state.copy(clips = Complete.withError(error))
    }
}
