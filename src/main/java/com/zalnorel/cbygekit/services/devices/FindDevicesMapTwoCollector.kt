/*
 * Turns each upstream device set into one filtered list, which is emitted even when nothing
 * passes.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * 1. Получает набор обнаруженных устройств
 * 2. Откидывает устройства по фильтру [DeviceScanner.Filter]
 * 3. Фильтрует оставшиеся [DeviceRecord] по [predicate]
 */
internal class FindDevicesMapTwoCollector(
    private val collector: FlowCollector<List<DeviceRecord>>,
    private val filter: DeviceScanner.Filter,
    private val predicate: (DeviceRecord) -> Boolean,
) : FlowCollector<Set<DeviceRecord>> {

    override suspend fun emit(value: Set<DeviceRecord>) {
        // New devices pass only if includeNewDevices is set, others only if includeKnownDevices is
        // set; e.g. with only new allowed, a set of two new and one known sends two to predicate.
        collector.emit(
            value.filter { if (it.isNewDevice) filter.includeNewDevices else filter.includeKnownDevices }
                .filter(predicate)
        )
    }
}
