/*
 * Collector adapter that forwards only each state's isRecording flag to the wrapped Boolean
 * collector, with one emission per incoming state.
 */
package com.selrono.oneapp.camera

import kotlinx.coroutines.flow.FlowCollector

class OrientationRecordingCollector (private val collector: FlowCollector<Boolean>) : FlowCollector<CameraLiveViewViewState> {
    override suspend fun emit(value: CameraLiveViewViewState) {
        collector.emit(value.isRecording)
    }
}
