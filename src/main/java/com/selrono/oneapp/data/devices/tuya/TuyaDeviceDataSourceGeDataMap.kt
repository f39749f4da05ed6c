/*
 * Turns a flow of device lists into a flow of maps keyed by device id, handing each list to
 * TuyaDeviceDataSourceGeDataMapCollector for the conversion.
 */
package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TuyaDeviceDataSourceGeDataMap(
    private val flow: Flow<List<StandaloneDeviceModel>>
) : Flow<Map<StandaloneDeviceId, StandaloneDeviceModel>> {
    /**
     * Each call to collect starts its own collection of the wrapped flow, so no work happens until
     * a collector subscribes.
     */
    override suspend fun collect(
        collector: FlowCollector<Map<StandaloneDeviceId, StandaloneDeviceModel>>
    ) = flow.collect(TuyaDeviceDataSourceGeDataMapCollector(collector))
}
