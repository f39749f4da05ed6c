/*
 * Calls disconnectAsync on the wifi controller of each listed device model whose main device id
 * differs from the given item's, so the item's own device stays connected.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceTypeException

internal suspend fun CoreDebugDevicesFragment.disconnectOtherWifiDevices(deviceItem: CoreDebugDevicesFragment.DeviceItem) {
    for (deviceModel in deviceModels) {
        if (deviceModel.id.mainDeviceId != deviceItem.deviceId.mainDeviceId) {
            try {
                // If getting the wifi controller throws UnsupportedDeviceTypeException, the catch
                // below skips only that model and the loop carries on.
                val deviceController = getWifiDeviceController(deviceModel.id)
                deviceController.disconnectAsync()
            } catch (ignore: UnsupportedDeviceTypeException) {
                // Disconnect only for devices that support wifi.
            }
        }
    }
}
