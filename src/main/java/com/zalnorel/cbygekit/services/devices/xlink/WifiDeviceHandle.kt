/*
 * Names a WiFi device by its main-device id; constructing one with a device element id fails with
 * IllegalArgumentException.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.isMainDevice

data class WifiDeviceHandle(val deviceId: DeviceId) : XDeviceHandle() {
    init {
        require(deviceId.isMainDevice) { "Device elements are not supported" }
    }

    override fun toString() = "WifiDeviceHandle(deviceId=${deviceId.toShortString()})"
}
