/*
 * Exposes a device scan as a cold flow of filtered device lists; each collection subscribes to
 * source afresh.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует найденные [DeviceScanRecord] в [DeviceRecord] и фильтрует их по [predicate]
 */
internal class FindHubDevicesMapOne(
    private val source: Flow<@JvmSuppressWildcards Set<DeviceScanRecord>>,
    private val predicate: (DeviceRecord) -> Boolean,
) : Flow<List<DeviceRecord>> {

    /**
     * Every set from source becomes one list through FindHubDevicesMapOneCollector, with no
     * special case for empty sets.
     */
    override suspend fun collect(collector: FlowCollector<List<DeviceRecord>>): Unit =
        source.collect(FindHubDevicesMapOneCollector(collector, predicate))
}
