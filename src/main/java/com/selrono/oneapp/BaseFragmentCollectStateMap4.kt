/*
 * Exposes an upstream flow as a cold flow of four-value tuples; each collect builds a fresh
 * converting collector, so upstream runs once per subscriber.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple4
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a tuple of the given properties for each state collected from [flow]
class BaseFragmentCollectStateMap4(val flow: Flow<Any?>, val prop1: KProperty1<BaseViewState, *>, val prop2: KProperty1<BaseViewState, *>, val prop3: KProperty1<BaseViewState, *>, val prop4: KProperty1<BaseViewState, *>): Flow<Tuple4<Any?, Any?, Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Tuple4<Any?, Any?, Any?, Any?>>) {
        // Suspends until the upstream completes; cast failures propagate out here.
        flow.collect(BaseFragmentCollectStateMap4Collector(collector, prop1, prop2, prop3, prop4))
    }
}
