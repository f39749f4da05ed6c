/*
 * Turns a flow of view states into a flow of their stream states by wrapping each collector in
 * CameraStreamStateMapCollector.
 */
package com.selrono.oneapp.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CameraStreamStateFlow(private val source: Flow<CameraLiveViewViewState>) :
    Flow<CameraStreamState> {
    override suspend fun collect(collector: FlowCollector<CameraStreamState>) =
        source.collect(CameraStreamStateMapCollector(collector))
}
