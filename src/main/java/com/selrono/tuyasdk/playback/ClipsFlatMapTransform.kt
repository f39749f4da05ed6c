package com.selrono.tuyasdk.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Flow transformation for the clips flow that handles polling.
 *
 * Starts polling the latest clips when the clips flow is collected and
 * cancels the polling job when collection completes.
 */
internal class ClipsFlatMapTransform(
    private val impl: TuyaPlaybackManagerImpl,
) {
    /**
     * Polling runs only while the returned values are being collected, and only when shouldPoll
     * holds.
     */
    suspend fun transform(collector: FlowCollector<List<TuyaPlaybackClip>?>, shouldPoll: Boolean) {
        val flow: Flow<List<TuyaPlaybackClip>?> = if (shouldPoll) {
            // Values come in reverse of the map's order, and a null map stays null. Polling starts
            // before the first value, and any completion, cancellation included, cancels it.
            impl._clips
                .map { map -> map?.values?.reversed() }
                .onStart { impl.pollLatestClips() }
                .onCompletion { impl.pollClipsJob?.cancel() }
        } else {
            // Completes at once with no values, so polling never starts.
            emptyFlow()
        }
        collector.emitAll(flow)
    }
}
