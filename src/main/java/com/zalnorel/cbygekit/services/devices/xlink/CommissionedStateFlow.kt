/*
 * Wraps an upstream flow so a collector sees only commissioned Ready states; each collect call
 * starts its own upstream collection through CommissionedStateCollector.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.ConnectionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CommissionedStateFlow(private val upstream: Flow<ConnectionState>) : Flow<ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionState>) =
        upstream.collect(CommissionedStateCollector(collector))
}
