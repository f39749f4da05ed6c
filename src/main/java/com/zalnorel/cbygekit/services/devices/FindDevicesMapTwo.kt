package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 1. Получает набор обнаруженных устройств
 * 2. Откидывает устройства по фильтру [DeviceScanner.Filter]
 * 3. Фильтрует оставшиеся [DeviceRecord] по [predicate]
 */
internal class FindDevicesMapTwo(
    private val source: Flow<Set<DeviceRecord>>,
    private val filter: DeviceScanner.Filter,
    private val predicate: (DeviceRecord) -> Boolean,
) : Flow<List<DeviceRecord>> {

    /**
     * Every upstream set yields exactly one downstream list, even when filtering leaves nothing,
     * so collectors observe each scan update.
     */
    override suspend fun collect(collector: FlowCollector<List<DeviceRecord>>): Unit =
        source.collect(FindDevicesMapTwoCollector(collector, filter, predicate))
}
