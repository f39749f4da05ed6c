/*
 * Lets six properties of each view state in an upstream flow be collected together as one tuple;
 * each collect wraps the downstream collector in a converter and subscribes to the upstream.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple6
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a tuple of the given properties for each state collected from [flow]
class BaseFragmentCollectStateMap6(val flow: Flow<Any?>, val prop1: KProperty1<BaseViewState, *>, val prop2: KProperty1<BaseViewState, *>, val prop3: KProperty1<BaseViewState, *>, val prop4: KProperty1<BaseViewState, *>, val prop5: KProperty1<BaseViewState, *>, val prop6: KProperty1<BaseViewState, *>): Flow<Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>>) {
        // Two collect calls mean two separate upstream collections.
        flow.collect(BaseFragmentCollectStateMap6Collector(collector, prop1, prop2, prop3, prop4, prop5, prop6))
    }
}
