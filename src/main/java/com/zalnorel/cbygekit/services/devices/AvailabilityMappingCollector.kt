/*
 * Maps each connection state to an availability state and forwards the result to a wrapped
 * downstream collector.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.isConnected
import kotlinx.coroutines.flow.FlowCollector

class AvailabilityMappingCollector(
    private val collector: FlowCollector<AvailabilityState>
) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        collector.emit(
            when {
                value is ConnectionState.Connecting -> AvailabilityState.Establishing
                value.isConnected(commissionedOnly = false) -> AvailabilityState.Online(actualMeshState = false)
                else -> AvailabilityState.None
            }
        )
    }
}
