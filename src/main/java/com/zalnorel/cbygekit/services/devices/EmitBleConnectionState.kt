/*
 * Re-emits every BLE connection state from the optional manager and replaces null elements with
 * NONE.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<ConnectionState>.emitBleConnectionState(manager: BleProxyManager?) {
    // With no manager, a single NONE is emitted and the flow completes.
    emitAll(manager?.observeConnectionState()?.map { it ?: ConnectionState.NONE } ?: flowOf(ConnectionState.NONE))
}
