package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatusDataPoint
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips entries older than the check start; otherwise emits whether a check is still in progress
 * and keeps collecting only while it is.
 */
internal class CheckInProgressFilter(
    private val checkStartTimestamp: Long
) : suspend (FlowCollector<Boolean>, DataPointEntry<OtaUpdateStatusDataPoint.Key, OtaUpdateStatusDataPoint>) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        dataPoint: DataPointEntry<OtaUpdateStatusDataPoint.Key, OtaUpdateStatusDataPoint>
    ): Boolean {
        // Entries older than the check start emit nothing; returning true keeps collecting for a
        // fresh entry.
        if (dataPoint.timestamp < checkStartTimestamp) {
            return true
        }
        // A null data point counts as not in progress, so it emits false and ends collection.
        val isProgress = dataPoint.dataPoint?.otaUpdateStatus is OtaUpdateStatus.CheckInProgress
        collector.emit(isProgress)
        return isProgress
    }
}
