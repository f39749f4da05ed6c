/*
 * Exposes a view-state flow as a flow of Tuple4 values of four chosen properties, routing every
 * upstream emission through a MapTo4Collector.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple4
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

class MapTo4Flow(
    private val upstream: Flow<BaseViewState?>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
    private val prop3: KProperty1<BaseViewState, Any?>,
    private val prop4: KProperty1<BaseViewState, Any?>
) : Flow<Tuple4<*, *, *, *>> {
    override suspend fun collect(collector: FlowCollector<Tuple4<*, *, *, *>>) {
        // Builds a new collector for each collect call; FlowCollector's contravariance lets the
        // star-typed collector accept a Tuple4 of Any?.
        upstream.collect(
            MapTo4Collector(
                collector,
                prop1,
                prop2,
                prop3,
                prop4
            )
        )
    }
}
