/*
 * Flow collector that hands each emitted value straight to the action.
 */
package com.selrono.oneapp

import kotlinx.coroutines.flow.FlowCollector

class MessageFlowCollector<T>(private val action: suspend (value: T) -> Unit): FlowCollector<T> {
    override suspend fun emit(value: T) = action(value)
}
