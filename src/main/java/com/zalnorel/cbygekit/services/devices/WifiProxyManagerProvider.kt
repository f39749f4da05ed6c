/*
 * Streams the Wi-Fi proxy manager, which may be null.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow

internal interface WifiProxyManagerProvider {
    fun observeWifiProxyManager(): Flow<WifiProxyManager?>
}
