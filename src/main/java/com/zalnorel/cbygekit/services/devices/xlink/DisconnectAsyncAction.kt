/*
 * Moves the manager's connection state to Disconnected with the given reason, but only when the
 * current state is Connecting or counts as connected. A connection in progress or already
 * established is ended through Disconnecting first. Any other state, such as one that is already
 * disconnected, is left unchanged.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.DisconnectionReason
import com.zalnorel.cbygekit.services.devices.model.current
import com.zalnorel.cbygekit.services.devices.model.isConnected

/**
 * Corresponds to [XlinkDeviceManager.disconnectAsync].
 */
private class DisconnectAsyncAction(
    private val manager: XlinkDeviceManager,
    private val reason: DisconnectionReason
) {

    suspend operator fun invoke() {
        val connectionState = manager.connectionStateFlow.current
        // The state is read once, and only that reading decides which branch runs.
        when {
            connectionState is ConnectionState.Connecting || connectionState.isConnected(false) -> {
                // Disconnecting is published before Disconnected, and both states carry the same
                // reason.
                manager.setConnectionState(ConnectionState.Disconnecting(reason))
                manager.setConnectionState(ConnectionState.Disconnected(reason))
            }

            else -> {
                // Neither connecting nor connected, nothing to disconnect
            }
        }
    }
}
