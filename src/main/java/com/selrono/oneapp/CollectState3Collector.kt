package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple2
import kotlinx.coroutines.flow.FlowCollector

// Unpacks each emitted Tuple2 and passes both components to the action.
internal class CollectState3Collector(
    private val action: suspend (Any?, Any?) -> Unit,
) : FlowCollector<Tuple2<Any?, Any?>> {
    override suspend fun emit(value: Tuple2<Any?, Any?>) {
        // Components are passed in tuple order, first then second, as two separate arguments.
        action(value.component1(), value.component2())
    }
}
