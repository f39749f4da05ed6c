/*
 * Projects each incoming view state onto four property references and sends the resulting Tuple4
 * downstream; emit suspends until the downstream collector finishes with it.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple4
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

class MapTo4Collector(
    private val downstream:
    FlowCollector<Tuple4<Any?, Any?, Any?, Any?>>,
    private val prop1: KProperty1<BaseViewState, Any?>,
    private val prop2: KProperty1<BaseViewState, Any?>,
    private val prop3: KProperty1<BaseViewState, Any?>,
    private val prop4: KProperty1<BaseViewState, Any?>
) : FlowCollector<Any?> {
    // Projects each emitted state onto the four selected properties.
    override suspend fun emit(value: Any?) {
        downstream.emit(
            Tuple4(
                prop1.get(value as BaseViewState),
                prop2.get(value),
                prop3.get(value),
                prop4.get(value)
            )
        )
    }
}
