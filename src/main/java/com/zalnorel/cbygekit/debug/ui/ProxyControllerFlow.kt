/*
 * Follows the latest BLE proxy manager and relays its controller flow. A new manager cancels the
 * previous stream, and a null manager yields a single null.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.BleProxyManager
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal fun proxyControllerFlow(
    proxyManagers: Flow<BleProxyManager?>
): Flow<BleDeviceController?> = proxyManagers.flatMapLatest {
    it?.observeProxyDeviceController() ?: flowOf(null)
}
