package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple2
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a tuple of the given properties for each state collected from [flow]
class BaseFragmentCollectStateMap2(val flow: Flow<Any?>, val prop1: KProperty1<BaseViewState, *>, val prop2: KProperty1<BaseViewState, *>): Flow<Tuple2<Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Tuple2<Any?,Any?>>) {
        // Each collect call gets a fresh collector, so every collection runs [flow] again and
        // shares no state with others.
        flow.collect(BaseFragmentCollectStateMap2Collector(collector, prop1, prop2))
    }
}
