/*
 * A cold device-list flow: each collect subscribes to the source and passes its lists through
 * DemoDevicesFilterCollector4, which regroups and then filters them.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DemoDevicesFilterFlow4(
    private val source: Flow<List<Device>>,
    private val predicate: (Device) -> Boolean,
) : Flow<List<Device>> {

    override suspend fun collect(collector: FlowCollector<List<Device>>) {
        // Each collection gets its own wrapping collector.
        source.collect(DemoDevicesFilterCollector4(collector, predicate))
    }
}
