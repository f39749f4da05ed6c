/*
 * Turns a flow of OTA status entry lists into a flow of single entries by collecting upstream
 * through FirstEntryCollector.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatusDataPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstEntryFlow(
    private val upstream: Flow<List<DataPointEntry<OtaUpdateStatusDataPoint.Key, OtaUpdateStatusDataPoint>?>>
) : Flow<DataPointEntry<OtaUpdateStatusDataPoint.Key, OtaUpdateStatusDataPoint>?> {
    /**
     * Each collect call starts a new upstream collection with a fresh wrapper around the given
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<DataPointEntry<OtaUpdateStatusDataPoint.Key, OtaUpdateStatusDataPoint>?>) =
        upstream.collect(FirstEntryCollector(collector))
}
