/*
 * Wraps an upstream connection-state flow so that collecting it yields availability states, each
 * element mapped through AvailabilityMappingCollector.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailabilityMappingFlow(
    private val upstream: Flow<ConnectionState>
) : Flow<AvailabilityState> {
    override suspend fun collect(collector: FlowCollector<AvailabilityState>) {
        // Every collect call starts a new collection of the upstream.
        upstream.collect(AvailabilityMappingCollector(collector))
    }
}
