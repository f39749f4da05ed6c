/*
 * Wraps a flow of view states so that collecting it yields Tuple3 values of three chosen
 * properties, passing each emission to MapTo3Collector.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

class MapTo3Flow(
    private val upstream: Flow<BaseViewState?>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
    private val prop3: KProperty1<BaseViewState, Any?>
) : Flow<Tuple3<*, *, *>> {
    override suspend fun collect(collector: FlowCollector<Tuple3<*, *, *>>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(MapTo3Collector(collector, prop1, prop2, prop3))
    }
}
