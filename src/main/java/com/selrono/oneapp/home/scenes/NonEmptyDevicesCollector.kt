/*
 * Forwards one boolean per received device list to the wrapped collector, and it is true when the
 * list has any device.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyDevicesCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<Device>> {
    override suspend fun emit(value: List<Device>) = collector.emit(value.isNotEmpty())
}
