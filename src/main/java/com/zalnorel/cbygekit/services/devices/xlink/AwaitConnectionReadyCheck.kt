/*
 * Suspend predicate that accepts a connection state only when it is Ready and returns false for
 * every other state.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.ConnectionState

/**
 * Corresponds to [XlinkDeviceManager.awaitConnectionReady].
 */
private class AwaitConnectionReadyCheck : suspend (ConnectionState) -> Boolean {

    override suspend fun invoke(state: ConnectionState) = state is ConnectionState.Ready
}
