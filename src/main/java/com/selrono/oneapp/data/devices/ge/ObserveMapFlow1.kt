/*
 * Wraps a device flow so that each collection wraps the downstream collector in
 * ObserveMapCollector1 before collecting the upstream flow.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveMapFlow1(private val unsafeTransform: Flow<Device>) : Flow<Device> {
    override suspend fun collect(collector: FlowCollector<Device>) =
        unsafeTransform.collect(ObserveMapCollector1(collector))
}
