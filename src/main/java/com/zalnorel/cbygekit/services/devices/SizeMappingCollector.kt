package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.FlowCollector

internal class SizeMappingCollector(private val collector: FlowCollector<Int?>) : FlowCollector<Any?> { // Maps each emitted list to its size
    /**
     * A null list emits null, not 0; any non-list value throws ClassCastException.
     */
    override suspend fun emit(value: Any?) = collector.emit((value as List<*>?)?.size)
}
