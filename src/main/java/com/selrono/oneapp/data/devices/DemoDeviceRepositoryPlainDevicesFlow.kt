/*
 * Applies a device predicate to a flow of device lists: each collect starts one collection of the
 * source, and every list passes through DemoDeviceRepositoryPlainDevicesCollector before it
 * reaches the given collector.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DemoDeviceRepositoryPlainDevicesFlow(
    private val source: Flow<List<Device>>,
    private val predicate: Function1<Device, Boolean>
) : Flow<List<Device>> {
    override suspend fun collect(collector: FlowCollector<List<Device>>) {
        source.collect(DemoDeviceRepositoryPlainDevicesCollector(collector, predicate))
    }
}
