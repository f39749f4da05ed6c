/*
 * Spreads each six-value tuple into the six arguments of a suspending callback, components one to
 * six in order.
 */
package com.selrono.oneapp

import com.selrono.oneapp.extensions.Tuple6
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class Collect6CollectCollector(
    private val transform: suspend (t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?, t6: Any?) -> Unit
) : FlowCollector<Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>> {

    /**
     * Suspends until transform returns, so the upstream waits for each callback to finish.
     */
    override suspend fun emit(value: Tuple6<Any?, Any?, Any?, Any?, Any?, Any?>) =
        transform(
            value.component1(),
            value.component2(),
            value.component3(),
            value.component4(),
            value.component5(),
            value.component6()
        )
}
