/*
 * Adapts a three-argument suspend lambda into a collector of Tuple3 values.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple3
import kotlinx.coroutines.flow.FlowCollector

class Tuple3Collector(
    private val collector: suspend (
        t1: Any?,
        t2: Any?,
        t3: Any?
    ) -> Unit
) : FlowCollector<Tuple3<*, *, *>> {
    override suspend fun emit(value: Tuple3<*, *, *>) {
        // Destructures through the component functions and passes the elements in order.
        value.let{ (t1, t2, t3) ->
            collector(t1, t2, t3)
        }
    }
}
