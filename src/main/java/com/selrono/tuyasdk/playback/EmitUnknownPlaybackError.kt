/*
 * Emits a playback Error state that wraps a newly created UnknownPlaybackError into the calling
 * flow collector.
 */
package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.UnknownPlaybackError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TuyaPlaybackState>.emitUnknownPlaybackError() {
    emit(
        TuyaPlaybackState.Error(
            UnknownPlaybackError(),
        ),
    )
}
