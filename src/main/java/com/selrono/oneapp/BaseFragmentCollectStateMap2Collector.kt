/*
 * Turns each upstream view state into a pair of two chosen property values for downstream.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple2
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.FlowCollector

class BaseFragmentCollectStateMap2Collector(private val collector: FlowCollector<Tuple2<Any?, Any?>>, private val prop1: KProperty1<BaseViewState, *>, private val prop2: KProperty1<BaseViewState, *>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as BaseViewState).run {
            // Null or non-BaseViewState values make the cast above throw.
            collector.emit(Tuple2(prop1.get(this), prop2.get(this)))
        }
    }
}
