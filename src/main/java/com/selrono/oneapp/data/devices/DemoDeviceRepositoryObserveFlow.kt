/*
 * Presents a source of nullable devices as a Flow<Device>; each collect call subscribes to the
 * source once and passes its values to DemoDeviceRepositoryObserveCollector with the downstream
 * collector.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DemoDeviceRepositoryObserveFlow(private val source: Flow<Device?>) : Flow<Device> {
    override suspend fun collect(collector: FlowCollector<Device>) {
        source.collect(DemoDeviceRepositoryObserveCollector(collector))
    }
}
