/*
 * Casts every upstream value to BaseViewState, reads five properties from it in order and emits
 * them together as one tuple.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple5
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.FlowCollector

class BaseFragmentCollectStateMap5Collector(private val collector: FlowCollector<Tuple5<Any?, Any?, Any?, Any?, Any?>>, private val prop1: KProperty1<BaseViewState, *>, private val prop2: KProperty1<BaseViewState, *>, private val prop3: KProperty1<BaseViewState, *>, private val prop4: KProperty1<BaseViewState, *>, private val prop5: KProperty1<BaseViewState, *>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as BaseViewState).run {
            // Emit here suspends while the downstream collector processes the tuple.
            collector.emit(Tuple5(prop1.get(this), prop2.get(this), prop3.get(this), prop4.get(this), prop5.get(this)))
        }
    }
}
