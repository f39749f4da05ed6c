/*
 * Maps each device list from the source flow to whether that list is non-empty, by collecting it
 * through NonEmptyDevicesCollector.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyDeviceFlow(private val source: Flow<List<Device>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NonEmptyDevicesCollector(collector))
    }
}
