/*
 * Pairs a device's MAC address with a Wi-Fi SSID.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.model.MacAddress

data class DeviceWifiSsidInfo(
    /**
     * 设备的Mac地址
     */
    val deviceMac: MacAddress,
    val ssid: String,
)
