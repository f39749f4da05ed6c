/*
 * Turns a flow of view states into a flow of one property, read from each emitted state.
 */
package com.selrono.oneapp

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectStateMapFlow(
    private val source: Flow<Any?>,
    private val property: KProperty1<BaseViewState, Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            // Any value that is not a BaseViewState throws ClassCastException and ends collection.
            it as BaseViewState
            collector.emit(property.get(it))
        }
    }
}
