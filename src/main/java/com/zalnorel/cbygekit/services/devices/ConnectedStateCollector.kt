/*
 * Maps each upstream connection state to a Boolean through isConnected, passing the
 * commissionedOnly flag fixed at construction.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.isConnected

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedStateCollector(
    private val collector: FlowCollector<Boolean>,
    private val commissionedOnly: Boolean
) : FlowCollector<ConnectionState> {

    /**
     * One Boolean is emitted per incoming state, so repeated equal results are not deduplicated
     * here.
     */
    override suspend fun emit(value: ConnectionState) = collector.emit(value.isConnected(commissionedOnly))

}
