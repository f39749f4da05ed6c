package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple2
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Intermediate Flow: delegates collect() to the source wrapped in a mapping collector.
internal class CollectState3MapFlow(
    private val source: Flow<BaseViewState>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
) : Flow<Tuple2<Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Tuple2<Any?, Any?>>) {
        // Each collect wraps the source with a new collector; tuples always hold the prop1 value
        // first, then prop2.
        source.collect(CollectState3MapCollector(collector, prop1, prop2))
    }
}
