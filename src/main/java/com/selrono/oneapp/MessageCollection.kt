/*
 * Pairs a flow with an action; collect runs the action on each emitted value.
 */
package com.selrono.oneapp

import kotlinx.coroutines.flow.Flow

class MessageCollection<T>(val flow: Flow<T>, private val action: suspend (value: T) -> Unit) {
    /**
     * Suspends until the flow completes, and rethrows any failure from the flow or the action.
     */
    suspend fun collect() { flow.collect(MessageFlowCollector(action)) }
}
