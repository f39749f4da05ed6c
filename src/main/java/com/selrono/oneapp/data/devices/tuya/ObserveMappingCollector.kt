/*
 * A collector adapter that drops the index from each IndexedValue and passes only the value
 * downstream.
 */
package com.selrono.oneapp.data.devices.tuya

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMappingCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<IndexedValue<T>> {
    override suspend fun emit(value: IndexedValue<T>) {
        collector.emit(value.value)
    }
}
