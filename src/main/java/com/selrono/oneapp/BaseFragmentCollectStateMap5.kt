/*
 * Presents an upstream state flow as a flow of five-value tuples. Nothing runs until collect is
 * called; then a new converting collector subscribes to the upstream.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple5
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a tuple of the given properties for each state collected from [flow]
class BaseFragmentCollectStateMap5(val flow: Flow<Any?>, val prop1: KProperty1<BaseViewState, *>, val prop2: KProperty1<BaseViewState, *>, val prop3: KProperty1<BaseViewState, *>, val prop4: KProperty1<BaseViewState, *>, val prop5: KProperty1<BaseViewState, *>): Flow<Tuple5<Any?, Any?, Any?, Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Tuple5<Any?, Any?, Any?, Any?, Any?>>) {
        // The call returns only when the upstream finishes, fails or is cancelled.
        flow.collect(BaseFragmentCollectStateMap5Collector(collector, prop1, prop2, prop3, prop4, prop5))
    }
}
