/*
 * Pairs a Wi-Fi network name with its integer RSSI signal strength.
 */
package com.zalnorel.cbygekit.foundation.model

data class WifiEntry(
    val ssid: String,
    val rssi: Int,
)
