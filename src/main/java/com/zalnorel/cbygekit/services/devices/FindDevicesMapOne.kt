package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует найденные [DeviceScanRecord] в [DeviceRecord] и фильтрует их по [predicate]
 * Пустой набор даёт пустой результат
 */
internal class FindDevicesMapOne(
    private val source: Flow<@JvmSuppressWildcards Set<DeviceScanRecord>>,
    private val predicate: (DeviceRecord) -> Boolean,
) : Flow<Collection<DeviceRecord>> {

    /**
     * Each collect wraps the downstream collector in a fresh FindDevicesMapOneCollector, so every
     * upstream set yields exactly one filtered result.
     */
    override suspend fun collect(collector: FlowCollector<Collection<DeviceRecord>>): Unit =
        source.collect(FindDevicesMapOneCollector(collector, predicate))
}
