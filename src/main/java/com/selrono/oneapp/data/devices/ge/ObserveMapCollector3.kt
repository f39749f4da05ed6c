/*
 * Narrows device-list emissions to one device: the first element of each list goes downstream, and
 * an empty list throws DeviceNotFound instead.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector

class ObserveMapCollector2(private val collector: FlowCollector<Device>) :
    FlowCollector<List<Device>> {
    override suspend fun emit(value: List<Device>) {
        return collector.emit(value.firstOrNull() ?: throw DeviceNotFound())
    }
}
