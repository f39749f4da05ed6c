package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.model.ConnectionState

/**
 * True when the connection state is [ConnectionState.Ready].
 */
internal fun isConnectionReady(state: ConnectionState): Boolean = state is ConnectionState.Ready
