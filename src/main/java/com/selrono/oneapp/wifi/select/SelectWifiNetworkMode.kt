/*
 * Tells the Wi-Fi selection flow whether it runs locally, commissions a given device, or
 * configures one remotely.
 */
package com.selrono.oneapp.wifi.select

import com.selrono.oneapp.domain.devices.model.DeviceId

sealed class SelectWifiNetworkMode {
    object Local : SelectWifiNetworkMode()
    data class Commissioning(val deviceId: DeviceId) : SelectWifiNetworkMode()
    data class Remote(val deviceId: DeviceId) : SelectWifiNetworkMode()
}
