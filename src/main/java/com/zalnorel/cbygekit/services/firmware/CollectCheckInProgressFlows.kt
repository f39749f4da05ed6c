/*
 * Drains a list of flows in list order, discarding every value they emit.
 */
package com.zalnorel.cbygekit.services.firmware

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects each check-in-progress flow to completion, one after another. */
internal class CollectCheckInProgressFlows(
    private val checkInProgressFlows: ArrayList<Flow<*>>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collection is sequential, so a flow that never completes blocks every flow after it.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        checkInProgressFlows.forEach { it.collect() }
}
