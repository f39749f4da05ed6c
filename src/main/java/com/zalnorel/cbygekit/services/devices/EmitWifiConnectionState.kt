/*
 * Re-emits every Wi-Fi connection state from the optional manager. Without a manager it emits a
 * single NONE and completes.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<ConnectionState>.emitWifiConnectionState(manager: WifiProxyManager?) {
    emitAll(manager?.observeConnectionState() ?: flowOf(ConnectionState.NONE))
}
