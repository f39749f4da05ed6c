package com.selrono.oneapp.camera

import com.selrono.oneapp.elements.DeviceOrientation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only Portrait, Landscape and ReverseLandscape values of the [DeviceOrientation] stream
 */
class OrientationFilterCollector(private val collector: FlowCollector<DeviceOrientation>) :
    FlowCollector<DeviceOrientation> {
    /**
     * Any other orientation is dropped without emitting. Downstream receives only these three
     * values.
     */
    override suspend fun emit(value: DeviceOrientation) =
        if (setOf(DeviceOrientation.Portrait, DeviceOrientation.Landscape, DeviceOrientation.ReverseLandscape).contains(
                value
            )
        ) collector.emit(value) else Unit
}
