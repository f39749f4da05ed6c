/*
 * Each emit suspends until the downstream collector has handled the pair, so upstream waits on it,
 * and any exception from downstream propagates back to the upstream emitter.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple2
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.FlowCollector

// Collector that maps BaseViewState → Tuple2(prop1 value, prop2 value) before forwarding.
internal class CollectState3MapCollector(
    private val downstream: FlowCollector<Tuple2<Any?, Any?>>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
) : FlowCollector<BaseViewState> {
    override suspend fun emit(value: BaseViewState) {
        // Both getters read the same state object, so a pair never mixes values from two different
        // states.
        downstream.emit(Tuple2(prop1.get(value), prop2.get(value)))
    }
}
