/*
 * Adapts a five-argument suspend lambda into a collector of Tuple5 values, handing each tuple's
 * elements over as separate parameters.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple5
import kotlinx.coroutines.flow.FlowCollector

class Tuple5Collector(
    private val collector: suspend (
        t1: Any?,
        t2: Any?,
        t3: Any?,
        t4: Any?,
        t5: Any?
    ) -> Unit
) : FlowCollector<Tuple5<*, *, *, *, *>> {
    override suspend fun emit(value: Tuple5<*, *, *, *, *>) {
        // Unpacked via component1 through component5.
        value.let{ (t1, t2, t3, t4, t5) ->
            collector(t1, t2, t3, t4, t5)
        }
    }
}
