/*
 * Receives each view state and passes only its streamState on to the downstream collector,
 * suspending until that collector returns.
 */
package com.selrono.oneapp.camera

import kotlinx.coroutines.flow.FlowCollector

private class CameraStreamStateMapCollector(private val downstream: FlowCollector<CameraStreamState>) :
    FlowCollector<CameraLiveViewViewState> {
    override suspend fun emit(value: CameraLiveViewViewState) = downstream.emit(value.streamState)
}
