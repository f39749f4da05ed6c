/*
 * Supplies a BLE proxy manager stream that emits a single null and completes.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal object NullBleProxyManagerProvider : BleProxyManagerProvider {
    override fun observeBleProxyManager(): Flow<BleProxyManager?> =
        flowOf(null)
}
