/*
 * Helpers that decide whether a connection state counts as connected and read the latest state
 * from a shared flow.
 */
package com.zalnorel.cbygekit.services.devices.model

import kotlinx.coroutines.flow.SharedFlow

/**
 * With commissionedOnly, only Ready with COMMISSIONED is connected; without it, Initializing and
 * any Ready also count.
 */
internal fun ConnectionState.isConnected(commissionedOnly: Boolean) = when (this) {
    is ConnectionState.Initializing -> !commissionedOnly
    is ConnectionState.Ready -> when (commissioningStatus) {
        CommissioningStatus.COMMISSIONED -> true
        else -> !commissionedOnly
    }
    else -> false
}

/**
 * An empty replay cache yields ConnectionState.NONE.
 */
val SharedFlow<ConnectionState>.current: ConnectionState get() = replayCache.lastOrNull() ?: ConnectionState.NONE

@Deprecated(message = "Use property `current`", replaceWith = ReplaceWith("current"))
val SharedFlow<ConnectionState>.value: ConnectionState get() = current
