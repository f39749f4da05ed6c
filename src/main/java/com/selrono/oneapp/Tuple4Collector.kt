/*
 * Adapts a four-argument suspend lambda into a collector of Tuple4 values.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple4
import kotlinx.coroutines.flow.FlowCollector

class Tuple4Collector(
    private val collector: suspend (
        t1: Any?,
        t2: Any?,
        t3: Any?,
        t4: Any?
    ) -> Unit
) : FlowCollector<Tuple4<*, *, *, *>> {
    override suspend fun emit(value: Tuple4<*, *, *, *>) {
        // Each emit suspends until the lambda returns for that tuple.
        value.let{ (t1, t2, t3, t4) ->
            collector(t1, t2, t3, t4)
        }
    }
}
