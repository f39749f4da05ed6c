/*
 * Regroups each incoming device list with associateChildren, keeps the devices that pass the
 * predicate, and forwards the result downstream.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.associateChildren
import kotlinx.coroutines.flow.FlowCollector

class DemoDevicesFilterCollector4(
    private val collector: FlowCollector<List<Device>>,
    private val predicate: (Device) -> Boolean,
) : FlowCollector<List<Device>> {

    override suspend fun emit(value: List<Device>) {
        // The predicate is applied to the list returned by associateChildren, not to the raw
        // incoming list.
        collector.emit(value.associateChildren().filter(predicate))
    }
}
