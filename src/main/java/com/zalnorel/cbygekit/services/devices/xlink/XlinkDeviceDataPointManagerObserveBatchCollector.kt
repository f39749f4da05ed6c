/*
 * Turns each incoming list of optional data point entries into one batch result, holding the found
 * points by key and a flag for whether none was missing, and sends it downstream.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry
import com.zalnorel.cbygekit.services.devices.model.DataPointBatchResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that collects a batch of data points and produces a batch result.
 */
internal class XlinkDeviceDataPointManagerObserveBatchCollector(
    private val downstream : FlowCollector<Any?>
) : FlowCollector<List<DataPointEntry<*, *>? > > {
    override suspend fun emit(value: List<DataPointEntry<*, *>? >) {

        // Nulls are dropped, and if two entries share a key, associate keeps the last one.
        val dataPoints =
            value
            .filterNotNull()
            .associate { it.key to it.dataPoint }

        // An empty list gives an empty map and true, since all is true when there are no elements.
        val allFound: Boolean =
            value.all { dataPointEntry ->
                dataPointEntry != null
            }

        @Suppress("UNCHECKED_CAST")
        downstream.emit(
            DataPointBatchResult(
                dataPoints as Map<DataPoint.Key<DataPoint>, DataPoint>,
                allFound
            )
        )
    }
}
