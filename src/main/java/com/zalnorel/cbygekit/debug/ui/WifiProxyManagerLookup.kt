/*
 * Finds the Wi-Fi proxy manager for a location through the fragment's device service.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.WifiProxyManager
import com.zalnorel.cbygekit.services.locations.LocationModel

internal suspend fun wifiProxyManagerFor(
    model: LocationModel?,
    fragment: CoreDebugDevicesFragment
): WifiProxyManager? {
    // A missing location returns null without calling the service.
    if (model == null) return null
    return fragment.deviceService.getWifiProxyManager(model)
}
