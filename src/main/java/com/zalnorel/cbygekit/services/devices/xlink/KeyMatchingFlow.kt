/*
 * Narrows a flow of data point update lists to the single entries carrying one key, collecting the
 * source again for each collector.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class KeyMatchingFlow(
    private val source: Flow<List<DataPointEntry<*, *>>>,
    private val key: DataPoint.Key<*>,
) : Flow<DataPointEntry<*, *>> {
    override suspend fun collect(collector: FlowCollector<DataPointEntry<*, *>>) {
        // Updates without a matching entry emit nothing downstream.
        source.collect(KeyMatchingCollector(collector, key))
    }
}
