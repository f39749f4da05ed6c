/*
 * Presents a ConnectionState flow as a Boolean flow by collecting the source through
 * ConnectedStateCollector with the same commissionedOnly flag.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedStateFlow(
    private val source: Flow<ConnectionState>,
    private val commissionedOnly: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each downstream collect starts a separate collection of the source.
        source.collect(ConnectedStateCollector(collector, commissionedOnly))
    }

}
