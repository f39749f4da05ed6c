/*
 * Reduces a device-list flow to a single-device flow by collecting through ObserveMapCollector2,
 * so an empty list fails with DeviceNotFound.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveMapFlow2(private val unsafeTransform: Flow<List<Device>>) : Flow<Device> {
    override suspend fun collect(collector: FlowCollector<Device>) =
        unsafeTransform.collect(ObserveMapCollector2(collector))
}
