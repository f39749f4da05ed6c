/*
 * Maps each emitted set of connection types to true if it contains BLE or BLE_PROXY (an empty set
 * gives false) and emits that downstream.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import kotlinx.coroutines.flow.FlowCollector

internal class InitMappingCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Set<ConnectionType>> {
    override suspend fun emit(value: Set<ConnectionType>) {
        downstream.emit(
            value.any { connectionType -> listOf(ConnectionType.BLE, ConnectionType.BLE_PROXY).any { connectionType == it } }
        )
    }
}
