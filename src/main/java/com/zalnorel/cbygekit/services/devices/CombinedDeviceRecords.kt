package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedDeviceRecords(
    private val flows: Array<Flow<DeviceRecord>>
) : Flow<List<DeviceRecord>> {
    // Emits the latest record of every flow as one list whenever any of them changes.
    override suspend fun collect(collector: FlowCollector<List<DeviceRecord>>) {
        // Nothing is emitted until every flow has produced a record. List positions follow the
        // order of flows.
        combine(*flows) { array -> array.toList() }.collect(collector)
    }
}
