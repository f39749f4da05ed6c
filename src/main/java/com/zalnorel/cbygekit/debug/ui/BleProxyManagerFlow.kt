/*
 * Turns a stream of optional ids into a stream of BLE proxy managers, looking each id up as it
 * arrives.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.BleProxyManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<String?>.bleProxyManagers(
    fragment: CoreDebugDevicesFragment
): Flow<BleProxyManager?> = map { bleProxyManagerFor(it, fragment) }
