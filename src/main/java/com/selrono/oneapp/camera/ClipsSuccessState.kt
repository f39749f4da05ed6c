/*
 * Reducer that marks the clips load as completed successfully with the given list, replacing the
 * previous clips value; an empty list still counts as success.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.clips.Clip

internal class ClipsSuccessState(
    private val newClips: List<Clip>
) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        return state.copy(clips = Complete.withSuccess(newClips))
    }
}
