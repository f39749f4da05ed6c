/*
 * Wraps an upstream flow of data point entry lists so that, when collected, each list reaches the
 * given collector as a batch result; nothing runs until collect is called.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps batches of data points to batch results.
 */
internal class XlinkDeviceDataPointManagerObserveBatchMap(
    private val upstream : Flow<List<DataPointEntry<*, *>? > >
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            XlinkDeviceDataPointManagerObserveBatchCollector(collector)
        )
    }
}
