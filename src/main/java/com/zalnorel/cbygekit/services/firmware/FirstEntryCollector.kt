/*
 * Adapts a collector of single OTA update status entries to receive lists, forwarding each list's
 * first element, which may itself be null.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatusDataPoint
import kotlinx.coroutines.flow.FlowCollector

internal class FirstEntryCollector(
    private val collector: FlowCollector<DataPointEntry<OtaUpdateStatusDataPoint.Key, OtaUpdateStatusDataPoint>?>
) : FlowCollector<List<DataPointEntry<OtaUpdateStatusDataPoint.Key, OtaUpdateStatusDataPoint>?>> {

    override suspend fun emit(
        value: List<DataPointEntry<OtaUpdateStatusDataPoint.Key, OtaUpdateStatusDataPoint>?>
    ) {
        // An empty list emits nothing rather than null, so downstream sees no value at all.
        if (value.isNotEmpty()) collector.emit(value.first())
    }
}
