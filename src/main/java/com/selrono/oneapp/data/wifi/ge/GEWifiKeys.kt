/*
 * Holds the ssid, wifi MAC and two key values that connectCommissioning stores after setting a
 * device's wifi.
 */
package com.selrono.oneapp.data.wifi.ge

import com.zalnorel.cbygekit.foundation.model.MacAddress

internal data class GEWifiKeys(
    val ssid: String,
    val wifiMacAddress: MacAddress,
    val subKey: Int,
    val accessKey: Int
)
