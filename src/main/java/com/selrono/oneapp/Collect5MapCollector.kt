/*
 * Reads five properties from each incoming view state through reflection and emits them, in prop1
 * to prop5 order, as one tuple to the wrapped downstream collector.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple5
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

@PublishedApi
internal class Collect5MapCollector(
    private val collector: FlowCollector<Tuple5<Any?, Any?, Any?, Any?, Any?>>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
    private val prop3: KProperty1<BaseViewState, Any?>,
    private val prop4: KProperty1<BaseViewState, Any?>,
    private val prop5: KProperty1<BaseViewState, Any?>
) : FlowCollector<BaseViewState> {

    /**
     * One tuple goes out per state, even when the values repeat; exceptions from a getter or from
     * the downstream collector propagate.
     */
    override suspend fun emit(value: BaseViewState) {
        collector.emit(
            Tuple5(
                prop1.get(value),
                prop2.get(value),
                prop3.get(value),
                prop4.get(value),
                prop5.get(value)
            )
        )
    }
}
