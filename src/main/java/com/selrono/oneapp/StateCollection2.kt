/*
 * Runs the action on each value of the flow through StateFlowCollector2.
 */
package com.selrono.oneapp

import kotlinx.coroutines.flow.Flow

class StateCollection2<T>(val flow: Flow<T>, private val action: suspend (value: T) -> Unit) {
    suspend fun collect() { flow.collect(StateFlowCollector2(action)) }
}
