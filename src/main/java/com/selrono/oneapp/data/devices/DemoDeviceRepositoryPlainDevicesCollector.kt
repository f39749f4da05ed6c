/*
 * Collector that takes whole device lists, runs associateChildren on each one, keeps the devices
 * that pass the predicate and emits the result.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.associateChildren
import kotlinx.coroutines.flow.FlowCollector

class DemoDeviceRepositoryPlainDevicesCollector(
    private val collector: FlowCollector<List<Device>>,
    private val predicate: Function1<Device, Boolean>
) : FlowCollector<Any?> {
    /**
     * associateChildren always sees the unfiltered list, because the predicate is applied only
     * after it.
     */
    override suspend fun emit(value: Any?) =
        collector.emit(
            (value as List<Device>)
                .associateChildren()
                .filter(predicate)
        )
}
