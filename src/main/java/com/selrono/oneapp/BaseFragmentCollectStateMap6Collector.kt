/*
 * Receives raw upstream values, treats each as a BaseViewState and emits a six-value tuple of its
 * chosen properties, keeping the order prop1 through prop6.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple6
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.FlowCollector

class BaseFragmentCollectStateMap6Collector(private val collector: FlowCollector<Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>>, private val prop1: KProperty1<BaseViewState, *>, private val prop2: KProperty1<BaseViewState, *>, private val prop3: KProperty1<BaseViewState, *>, private val prop4: KProperty1<BaseViewState, *>, private val prop5: KProperty1<BaseViewState, *>, private val prop6: KProperty1<BaseViewState, *>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as BaseViewState).run {
            // Each state costs six getter calls; an exception from any getter ends the collection.
            collector.emit(Tuple6(prop1.get(this), prop2.get(this), prop3.get(this), prop4.get(this), prop5.get(this), prop6.get(this)))
        }
    }
}
