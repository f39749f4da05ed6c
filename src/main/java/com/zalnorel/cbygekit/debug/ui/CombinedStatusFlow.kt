/*
 * Turns an array of nullable status flows into one Unit flow that ticks whenever any source
 * changes.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombinedStatusFlow(private val flows: Array<Flow<StatusNotificationItem?>>) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Nothing is emitted until every source has emitted once; the values themselves are
        // dropped.
        combine(flows.asList()) {
            Unit
        }.collect(collector)
    }
}
