package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the first entry of each update whose key matches [key].
internal class KeyMatchingCollector(
    private val collector: FlowCollector<DataPointEntry<*, *>>,
    private val key: DataPoint.Key<*>,
) : FlowCollector<List<DataPointEntry<*, *>>> {
    /**
     * An update with no entry for key emits nothing, and only the first of several entries sharing
     * the key is forwarded.
     */
    override suspend fun emit(value: List<DataPointEntry<*, *>>) {
        value.firstOrNull { entry -> entry.key == key }?.let { collector.emit(it) }
    }
}
