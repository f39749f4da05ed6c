/*
 * Presents a flow of view states as a flow of six-value tuples; collecting it collects the source
 * through a new Collect6MapCollector holding the downstream collector and the six properties.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple6
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

@PublishedApi
internal class Collect6MapFlow(
    private val source: Flow<BaseViewState>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
    private val prop3: KProperty1<BaseViewState, Any?>,
    private val prop4: KProperty1<BaseViewState, Any?>,
    private val prop5: KProperty1<BaseViewState, Any?>,
    private val prop6: KProperty1<BaseViewState, Any?>
) : Flow<Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>> {

    /**
     * Each call collects the source again, so separate collectors never share a mapper instance.
     */
    override suspend fun collect(collector: FlowCollector<Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>>) {
        source.collect(Collect6MapCollector(collector, prop1, prop2, prop3, prop4, prop5, prop6))
    }
}
