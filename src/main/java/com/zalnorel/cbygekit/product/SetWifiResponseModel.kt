/*
 * Holds a Wi-Fi connection status together with its SSID, Wi-Fi MAC address and two integer keys.
 * The companion builds one with the status already set.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.WifiConnectionStatus

data class SetWifiResponseModel(
        val connectionStatus: WifiConnectionStatus,
        val ssid: String,
        val wifiMacAddress: MacAddress,
        val subKey: Int,
        val accessKey: Int
) {
    companion object {
        /**
         * Always sets CONNECTED_SERVER and passes the other four values through unchanged.
         */
        fun createConnectedServer(
                ssid: String,
                mac: MacAddress,
                subKey: Int,
                accessKey: Int
        ): SetWifiResponseModel {
            return SetWifiResponseModel(
                    connectionStatus = WifiConnectionStatus.CONNECTED_SERVER,
                    ssid = ssid,
                    wifiMacAddress = mac,
                    subKey = subKey,
                    accessKey = accessKey
            )
        }
    }
}
