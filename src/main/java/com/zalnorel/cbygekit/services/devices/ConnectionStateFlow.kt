/*
 * Streams the connection state of the given device's controller into the collector, or a single
 * NONE when no device manager is given.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun BleProxyManager.emitConnectionState(
    flowCollector: FlowCollector<ConnectionState>,
    bleDeviceManager: DeviceManager?,
) {
    val connectionState = bleDeviceManager?.let {
        getDeviceController(it).connectionStateFlow
    } ?: flowOf(ConnectionState.NONE)

    flowCollector.emitAll(connectionState)
}
