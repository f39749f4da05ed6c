/*
 * Forwards only the first device of each emitted list to the wrapped collector.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector

class FirstDeviceCollector(private val collector: FlowCollector<Device>) : FlowCollector<List<Device>> {
  override suspend fun emit(value: List<Device>) {
    // An empty list throws DeviceNotFound, which ends collection rather than skipping the value.
    value.firstOrNull()?.let { collector.emit(it) } ?: throw DeviceNotFound()
  }
}
