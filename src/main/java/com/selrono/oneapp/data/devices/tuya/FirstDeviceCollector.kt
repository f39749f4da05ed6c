/*
 * Collector adapter that forwards only the first device of each received list downstream, and
 * fails with DeviceNotFound when a list is empty.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector

internal class FirstDeviceCollector(private val collector: FlowCollector<Device>) : FlowCollector<List<Device>> {
    override suspend fun emit(value: List<Device>) {
        val device = value.firstOrNull() ?: throw DeviceNotFound()
        collector.emit(device)
    }
}
