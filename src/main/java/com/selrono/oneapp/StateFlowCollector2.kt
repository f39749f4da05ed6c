/*
 * Collector that forwards every emitted value to the action unchanged.
 */
package com.selrono.oneapp

import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector2<T>(private val action: suspend (value: T) -> Unit): FlowCollector<T> {
    override suspend fun emit(value: T) = action(value)
}
