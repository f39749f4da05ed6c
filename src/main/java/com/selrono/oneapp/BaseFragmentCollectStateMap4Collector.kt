/*
 * Converts each upstream value into a four-value tuple by casting it to BaseViewState and reading
 * four properties, then hands it downstream.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple4
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.FlowCollector

class BaseFragmentCollectStateMap4Collector(private val collector: FlowCollector<Tuple4<Any?, Any?, Any?, Any?>>, private val prop1: KProperty1<BaseViewState, *>, private val prop2: KProperty1<BaseViewState, *>, private val prop3: KProperty1<BaseViewState, *>, private val prop4: KProperty1<BaseViewState, *>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as BaseViewState).run {
            // For example, properties holding 1, 2, null and "x" yield Tuple4(1, 2, null, "x").
            collector.emit(Tuple4(prop1.get(this), prop2.get(this), prop3.get(this), prop4.get(this)))
        }
    }
}
