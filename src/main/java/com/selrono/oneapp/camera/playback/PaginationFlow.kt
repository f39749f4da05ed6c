/*
 * Turns each upstream view state into a (clip count, current index) pair, so 5 clips at index 2
 * emits (5, 2); it emits once per state, without deduplication.
 */
package com.selrono.oneapp.camera.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaginationFlow(
    private val upstream: Flow<CameraPlaybackViewState>
) : Flow<Pair<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) =
        upstream.collect { collector.emit(it.clips.size to it.currentIndex) }
}
