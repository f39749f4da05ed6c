/*
 * Turns a flow of indexed device lists into plain lists by collecting upstream through
 * ObserveMapCollector, which forwards each list without its index.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveMapFlow(private val unsafeTransform: Flow<IndexedValue<List<Device>>>) :
    Flow<List<Device>> {
    override suspend fun collect(collector: FlowCollector<List<Device>>) {
        unsafeTransform.collect(ObserveMapCollector(collector))
    }
}
