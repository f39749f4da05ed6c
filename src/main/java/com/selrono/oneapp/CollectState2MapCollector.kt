package com.selrono.oneapp

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.FlowCollector

// Collector that maps BaseViewState → property value before forwarding downstream.
internal class CollectState2MapCollector(
    private val downstream: FlowCollector<Any?>,
    private val prop1: KProperty1<BaseViewState, Any?>,
) : FlowCollector<BaseViewState> {
    override suspend fun emit(value: BaseViewState) {
        // The property is read from each state as it arrives; null values are forwarded unchanged.
        downstream.emit(prop1.get(value))
    }
}
