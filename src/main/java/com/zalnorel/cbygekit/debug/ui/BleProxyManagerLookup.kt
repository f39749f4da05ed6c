/*
 * Resolves an optional id to its BLE proxy manager through the fragment's device service.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.BleProxyManager

internal suspend fun bleProxyManagerFor(
    id: String?,
    fragment: CoreDebugDevicesFragment
): BleProxyManager? {
    // A null id returns null without calling the service.
    if (id == null) return null
    return fragment.deviceService.getBleProxyManager(id)
}
