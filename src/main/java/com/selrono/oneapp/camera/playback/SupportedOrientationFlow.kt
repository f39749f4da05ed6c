/*
 * Passes on only the Portrait, Landscape and ReverseLandscape values from the source orientation
 * flow, and drops every other orientation without emitting anything.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.elements.DeviceOrientation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportedOrientationFlow(private val source: Flow<DeviceOrientation>) : Flow<DeviceOrientation> {
    private val SUPPORTED_ORIENTATIONS = setOf(
        DeviceOrientation.Portrait, DeviceOrientation.Landscape, DeviceOrientation.ReverseLandscape
    )

    override suspend fun collect(collector: FlowCollector<DeviceOrientation>) {
        source.collect {
            // When an unsupported orientation arrives, nothing is emitted, so collectors see no
            // change and are left with the last supported value they received.
            if (SUPPORTED_ORIENTATIONS.contains(it)) {
                collector.emit(it)
            }
        }
    }
}
