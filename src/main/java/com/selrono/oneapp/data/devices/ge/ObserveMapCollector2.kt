/*
 * Adapts a device-list collector so it accepts indexed lists: it drops each emission's index and
 * forwards only the list.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector

class ObserveMapCollector(private val collector: FlowCollector<List<Device>>) :
    FlowCollector<IndexedValue<List<Device>>> {
    override suspend fun emit(value: IndexedValue<List<Device>>) {
        return collector.emit(value.value)
    }
}
