/*
 * Turns each incoming view state into a Tuple3 of three property values read by reflection and
 * forwards it to the downstream collector.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple3
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

class MapTo3Collector(
    private val downstream: FlowCollector<Tuple3<Any?, Any?, Any?>>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
    private val prop3: KProperty1<BaseViewState, Any?>
) : FlowCollector<Any?> {
    // Projects each emitted state onto the three selected properties.
    override suspend fun emit(value: Any?) {
        downstream.emit(
            Tuple3(
                prop1.get(value as BaseViewState),
                prop2.get(value),
                prop3.get(value)
            )
        )
    }
}
