/*
 * Maps a stream of optional location models to Wi-Fi proxy managers, looking each model up as it
 * arrives.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.WifiProxyManager
import com.zalnorel.cbygekit.services.locations.LocationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<LocationModel?>.wifiProxyManagers(
    fragment: CoreDebugDevicesFragment
): Flow<WifiProxyManager?> = map { wifiProxyManagerFor(it, fragment) }
