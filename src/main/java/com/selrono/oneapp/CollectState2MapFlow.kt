package com.selrono.oneapp

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Intermediate Flow: delegates collect() to the source wrapped in a mapping collector.
internal class CollectState2MapFlow(
    private val source: Flow<BaseViewState>,
    private val prop1: KProperty1<BaseViewState, Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call builds a fresh mapping collector, so separate collectors share no
        // state here.
        source.collect(CollectState2MapCollector(collector, prop1))
    }
}
