/*
 * Re-emits each list from an upstream flow of device records as an ArraySet, one set per list.
 */
package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceRecordSets(
    private val flow: Flow<List<DeviceRecord>>
) : Flow<ArraySet<DeviceRecord>> {
    override suspend fun collect(collector: FlowCollector<ArraySet<DeviceRecord>>) {
        // Records that are equal collapse into one entry, so a set can be smaller than its list.
        flow.collect {  records ->
            collector.emit(records.toCollection(ArraySet()))
        }
    }
}
