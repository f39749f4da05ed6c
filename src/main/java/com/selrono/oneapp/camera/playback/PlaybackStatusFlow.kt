/*
 * Maps each view state from source to its status and emits one value per state, even when the
 * status has not changed, because nothing filters out repeats.
 */
package com.selrono.oneapp.camera.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaybackStatusFlow(private val source: Flow<CameraPlaybackViewState>) : Flow<PlaybackStatus> {
    override suspend fun collect(collector: FlowCollector<PlaybackStatus>) {
        source.collect {
            collector.emit(it.status)
        }
    }
}
