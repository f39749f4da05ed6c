/*
 * Wraps an upstream flow of indexed device lists as a flow of plain lists, collecting upstream
 * through a new DeviceListCollector on each collection.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceListFlow(private val upstream: Flow<IndexedValue<List<Device>>>) : Flow<List<Device>> {
    override suspend fun collect(collector: FlowCollector<List<Device>>) {
        upstream.collect(DeviceListCollector(collector))
    }
}
