/*
 * Adapts each upstream set of scan records into a filtered device collection, emitting exactly one
 * result for every received set.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.devices.model.toDeviceRecord
import kotlinx.coroutines.flow.FlowCollector

internal class FindDevicesMapOneCollector(
    private val collector: FlowCollector<Collection<DeviceRecord>>,
    private val predicate: (DeviceRecord) -> Boolean,
) : FlowCollector<Set<DeviceScanRecord>> {

    override suspend fun emit(value: Set<DeviceScanRecord>) {
        // An empty set goes straight to an empty set, skipping conversion and predicate; otherwise
        // records are converted first, then filtered.
        collector.emit(
            if (value.isEmpty()) emptySet()
            else value.map { it.toDeviceRecord() }.filter(predicate)
        )
    }
}
