/*
 * A cold device-list flow: each collect subscribes to the source and routes its lists through
 * DemoDevicesFilterCollector3 with the given predicate.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DemoDevicesFilterFlow3(
    private val source: Flow<List<Device>>,
    private val predicate: (Device) -> Boolean,
) : Flow<List<Device>> {

    override suspend fun collect(collector: FlowCollector<List<Device>>) {
        // A new wrapping collector is built on each collect call, so separate collections share no
        // collector state.
        source.collect(DemoDevicesFilterCollector3(collector, predicate))
    }
}
