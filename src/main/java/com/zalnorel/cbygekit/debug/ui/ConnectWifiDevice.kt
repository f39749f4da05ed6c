/*
 * Starts a wifi connection by calling connectAsync on the given controller.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceControllerInternal

private fun connectWifiDevice(deviceController: WifiDeviceControllerInternal) {
    deviceController.connectAsync()
}
