/*
 * Builds the connections label for a device row by running the fragment's captions together.
 * Marker prefixes are added when the row's main element is the device held by the Wi-Fi or BLE
 * controller.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId

internal suspend fun buildStatusText(
    deviceId: DeviceId,
    fragment: CoreDebugDevicesFragment,
    connections: Set<ConnectionType>,
    proxyDeviceController: BleDeviceController?,
    nonProxyDeviceController: WifiDeviceController?
): String {
    // The captions are joined with no separator, and an empty set gives an empty string.
    val connectionText = connections.joinToString(prefix = "", separator = "") {
        with(fragment) { it.caption }
    }
    // Only the main element is marked as the device held by the BLE or Wi-Fi controller
    if (deviceId.elementId == 0) {
        // A null controller never matches, so no marker is added for it.
        val prefixProxy = if (proxyDeviceController?.deviceId == deviceId) {
            "❗ "
        } else {
            ""
        }
        val prefixNonProxy = if (nonProxyDeviceController?.deviceId == deviceId) {
            "❕ "
        } else {
            ""
        }
        // The Wi-Fi marker comes first, so a device held by both controllers starts with "❕ ❗ ".
        return prefixNonProxy + prefixProxy + connectionText
    }

    return connectionText
}
