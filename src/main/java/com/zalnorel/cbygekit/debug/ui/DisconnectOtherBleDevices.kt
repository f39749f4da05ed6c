/*
 * Calls disconnectAsync on the BLE controller of each listed device model not belonging to the
 * given item.
 */
package com.zalnorel.cbygekit.debug.ui

internal suspend fun CoreDebugDevicesFragment.disconnectOtherBleDevices(deviceItem: CoreDebugDevicesFragment.DeviceItem) {
    for (deviceModel in deviceModels) {
        // Comparing main device ids also keeps ids sharing the item's main device id connected.
        if (deviceModel.id.mainDeviceId != deviceItem.deviceId.mainDeviceId) {
            val deviceController = getBleDeviceController(deviceModel.id)
            deviceController.disconnectAsync()
        }
    }
}
