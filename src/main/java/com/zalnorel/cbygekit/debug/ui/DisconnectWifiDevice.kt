/*
 * Asks the given wifi device controller to disconnect via disconnectAsync.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceControllerInternal

internal fun disconnectWifiDevice(deviceController: WifiDeviceControllerInternal) {
    deviceController.disconnectAsync()
}
