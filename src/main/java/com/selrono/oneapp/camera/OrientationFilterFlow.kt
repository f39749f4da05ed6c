package com.selrono.oneapp.camera

import com.selrono.oneapp.elements.DeviceOrientation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only Portrait, Landscape and ReverseLandscape values of the [DeviceOrientation] stream
 */
class OrientationFilterFlow(private val upstream: Flow<DeviceOrientation>) :
    Flow<DeviceOrientation> {
    /**
     * Each collection collects upstream again, through a collector that filters the values.
     */
    override suspend fun collect(collector: FlowCollector<DeviceOrientation>) =
        upstream.collect(OrientationFilterCollector(collector))
}
