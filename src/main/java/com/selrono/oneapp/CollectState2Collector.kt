package com.selrono.oneapp

import kotlinx.coroutines.flow.FlowCollector

// Forwards each emitted property value to the action.
internal class CollectState2Collector(
    private val action: suspend (Any?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitter waits for the action, and exceptions from it propagate upstream.
        action(value)
    }
}
