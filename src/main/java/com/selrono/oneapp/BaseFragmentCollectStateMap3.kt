package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple3
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a tuple of the given properties for each state collected from [flow]
class BaseFragmentCollectStateMap3(val flow: Flow<Any?>, val prop1: KProperty1<BaseViewState, *>, val prop2: KProperty1<BaseViewState, *>, val prop3: KProperty1<BaseViewState, *>): Flow<Tuple3<Any?, Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Tuple3<Any?,Any?,Any?>>) {
        // A new collector per collect call means [flow] is collected again each time; tuples keep
        // upstream emission order.
        flow.collect(BaseFragmentCollectStateMap3Collector(collector, prop1, prop2, prop3))
    }
}
