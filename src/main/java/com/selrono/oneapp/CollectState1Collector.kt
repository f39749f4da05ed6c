package com.selrono.oneapp

import kotlinx.coroutines.flow.FlowCollector

// Forwards each emitted value to the action.
internal class CollectState1Collector(
    private val action: suspend (Any?) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitter stays suspended until the action finishes; nothing is buffered here.
        action(value)
    }
}
