/*
 * Handle that wraps an SDK XDevice, which the provider returns as is, with no repository lookup.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import io.xlink.wifi.sdk.XDevice

data class UncommissionedHubHandle(val xDevice: XDevice) : XDeviceHandle() {
    override fun toString() = "UncommissionedHubHandle(mac=${xDevice.macAddress}, did=${xDevice.deviceId})"
}
