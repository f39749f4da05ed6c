/*
 * Maps a flow of device lists to a flow of their first devices, collecting upstream through a new
 * FirstDeviceCollector.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstDeviceFlow(private val upstream: Flow<List<Device>>) : Flow<Device> {
    override suspend fun collect(collector: FlowCollector<Device>) {
        upstream.collect(FirstDeviceCollector(collector))
    }
}
