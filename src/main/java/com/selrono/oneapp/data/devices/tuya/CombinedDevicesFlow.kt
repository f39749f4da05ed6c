/*
 * Merges per-device flows into one list flow that emits, once every source has emitted, the latest
 * Device of each in array order.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedDevicesFlow(private val flowArray: Array<Flow<Device>>) : Flow<List<Device>> {
    override suspend fun collect(collector: FlowCollector<List<Device>>) {
        combine(*flowArray) { array: Array<Device> ->
            array.toList()
        }.collect(collector)
    }

}
