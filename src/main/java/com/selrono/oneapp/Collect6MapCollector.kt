/*
 * Maps each incoming view state to a six-value tuple by reading six properties through reflection,
 * in prop1 to prop6 order, and emits it to the wrapped collector.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple6
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

@PublishedApi
internal class Collect6MapCollector(
    private val collector: FlowCollector<Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
    private val prop3: KProperty1<BaseViewState, Any?>,
    private val prop4: KProperty1<BaseViewState, Any?>,
    private val prop5: KProperty1<BaseViewState, Any?>,
    private val prop6: KProperty1<BaseViewState, Any?>
) : FlowCollector<BaseViewState> {

    /**
     * Emits one tuple per state, with no filtering of unchanged values; exceptions from a getter
     * or the downstream collector propagate.
     */
    override suspend fun emit(value: BaseViewState) {
        collector.emit(
            Tuple6(
                prop1.get(value),
                prop2.get(value),
                prop3.get(value),
                prop4.get(value),
                prop5.get(value),
                prop6.get(value)
            )
        )
    }
}
