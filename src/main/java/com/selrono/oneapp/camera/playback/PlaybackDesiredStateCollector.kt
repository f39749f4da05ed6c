/*
 * Collector adapter that, for every view state it receives, emits that state's currentClip, which
 * may be null, to the wrapped collector.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.clips.Clip
import kotlinx.coroutines.flow.FlowCollector

class PlaybackDesiredStateCollector(
    private val collector: FlowCollector<Clip?>
) : FlowCollector<CameraPlaybackViewState> {
    override suspend fun emit(value: CameraPlaybackViewState) {
        collector.emit(value.currentClip)
    }
}
