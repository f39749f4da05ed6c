/*
 * Forwards the controller stream of an optional Wi-Fi proxy manager into the current flow
 * collector.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.WifiProxyManager
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<WifiDeviceController?>.emitWifiController(
    manager: WifiProxyManager?
) {
    // Without a manager, a single null is emitted, so collectors still receive a value.
    val flow = manager?.observeProxyDeviceController() ?: flowOf(null)
    emitAll(flow)
}
