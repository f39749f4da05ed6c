/*
 * Wraps a downstream collector so that each device list it receives is forwarded as exactly one
 * map, one emission per list.
 */
package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * An empty list emits an empty map; when two models share an id, associateBy keeps the later one,
 * so three models with one repeated id give two entries.
 */
class TuyaDeviceDataSourceGeDataMapCollector(
    private val collector: FlowCollector<Map<StandaloneDeviceId, StandaloneDeviceModel>>
) : FlowCollector<List<StandaloneDeviceModel>> {
    // Re-emits the device list keyed by device id, keeping list order
    override suspend fun emit(value: List<StandaloneDeviceModel>) =
        collector.emit(
            value.associateBy(
                keySelector = StandaloneDeviceModel::id
            )
        )
}
