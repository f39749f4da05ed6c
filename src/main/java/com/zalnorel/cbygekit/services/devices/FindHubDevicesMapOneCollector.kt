/*
 * Converts each received set of scan records into a list of matching device records and forwards
 * it downstream.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.devices.model.toDeviceRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует найденные [DeviceScanRecord] в [DeviceRecord] и фильтрует их по [predicate]
 */
internal class FindHubDevicesMapOneCollector(
    private val collector: FlowCollector<List<DeviceRecord>>,
    private val predicate: (DeviceRecord) -> Boolean,
) : FlowCollector<Set<DeviceScanRecord>> {

    override suspend fun emit(value: Set<DeviceScanRecord>) {
        // An empty set yields an empty list; otherwise every record is converted before predicate
        // runs, keeping the set's iteration order.
        collector.emit(
            value.map { it.toDeviceRecord() }.filter(predicate)
        )
    }
}
