/*
 * Wraps a map flow so every map it emits reaches the collector as a bare Unit, contents ignored.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressAssignmentChangesFlow(
    private val source: Flow<Map<*, *>>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(AddressAssignmentChangesCollector(collector))
    }
}
