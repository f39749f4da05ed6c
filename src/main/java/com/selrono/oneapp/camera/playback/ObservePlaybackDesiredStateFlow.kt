/*
 * Adapts a ClipMonitorPlayback flow into a Clip flow by routing each source value through
 * ObservePlaybackDesiredStateCollector, which wraps the downstream collector.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.clips.Clip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObservePlaybackDesiredStateFlow(private val source: Flow<ClipMonitorPlayback>) : Flow<Clip> {
    override suspend fun collect(collector: FlowCollector<Clip>) {
        val filteredCollector = ObservePlaybackDesiredStateCollector(collector)
        // The flow is cold, so each collect call starts a new collection of source.
        source.collect(filteredCollector)
    }
}
