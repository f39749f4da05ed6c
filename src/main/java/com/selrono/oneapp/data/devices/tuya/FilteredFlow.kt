/*
 * Wraps a flow of device lists so each emitted list keeps only devices matching the predicate; a
 * list where nothing matches is still emitted, as an empty list.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val source: Flow<List<Device>>,
    private val predicate: (Device) -> Boolean,
) : Flow<List<Device>> {
    override suspend fun collect(collector: FlowCollector<List<Device>>) {
        source.collect { devList ->
            collector.emit(devList.filter(predicate))
        }
    }
}
