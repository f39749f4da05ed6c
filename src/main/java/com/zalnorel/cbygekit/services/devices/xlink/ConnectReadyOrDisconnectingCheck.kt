/*
 * Suspend predicate that accepts a connection state when it is either Ready or Disconnecting, so a
 * wait on it ends with either outcome.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.ConnectionState

/**
 * Corresponds to [XlinkDeviceManager.connect].
 */
private class ConnectReadyOrDisconnectingCheck : suspend (ConnectionState) -> Boolean {

    override suspend fun invoke(state: ConnectionState) = state is ConnectionState.Ready || state is ConnectionState.Disconnecting
}
