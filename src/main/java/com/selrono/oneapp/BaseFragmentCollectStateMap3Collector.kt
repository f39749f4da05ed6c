/*
 * Maps each upstream view state to a triple of three property values and forwards it to the
 * wrapped collector.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple3
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.FlowCollector

class BaseFragmentCollectStateMap3Collector(private val collector: FlowCollector<Tuple3<Any?, Any?, Any?>>, private val prop1: KProperty1<BaseViewState, *>, private val prop2: KProperty1<BaseViewState, *>, private val prop3: KProperty1<BaseViewState, *>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as BaseViewState).run {
            // Emits one triple per upstream value, even when nothing changed.
            collector.emit(Tuple3(prop1.get(this), prop2.get(this), prop3.get(this)))
        }
    }
}
