package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.FlowCollector

// Turns each new address assignment map into a bare change signal.
class AddressAssignmentChangesCollector(private val collector: FlowCollector<Unit>) : FlowCollector<Map<*, *>> {
    /**
     * The map's contents are ignored, so re-emitting an equal map still signals.
     */
    override suspend fun emit(value: Map<*, *>) {
        collector.emit(Unit)
    }
}
