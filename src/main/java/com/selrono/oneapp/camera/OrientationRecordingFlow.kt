/*
 * Flow that maps live-view states to their isRecording flags by collecting the upstream through an
 * OrientationRecordingCollector, with no deduplication of repeated values.
 */
package com.selrono.oneapp.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrientationRecordingFlow (private val upstream: Flow<CameraLiveViewViewState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OrientationRecordingCollector(collector))
    }
}
