/*
 * Suspend predicate that accepts a connection state only when it is Disconnected and returns false
 * for every other state.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.ConnectionState

/**
 * Corresponds to [XlinkDeviceManager.release].
 */
private class ReleaseDisconnectedCheck : suspend (ConnectionState) -> Boolean {

    override suspend fun invoke(state: ConnectionState) = state is ConnectionState.Disconnected
}
