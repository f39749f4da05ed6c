/*
 * Supplies a Wi-Fi proxy manager stream that emits one null, then completes.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal object NullWifiProxyManagerProvider : WifiProxyManagerProvider {
    override fun observeWifiProxyManager(): Flow<WifiProxyManager?> =
        flowOf(null)
}
