/*
 * One network from a wifi scan, with rssi defaulting to 0.
 */
package com.selrono.oneapp.domain.wifi

import com.selrono.oneapp.domain.devices.model.WifiRssiLevel

data class WifiScanResult(
    val ssid: String,
    val rssi: Int = 0,
    val level: WifiRssiLevel,
    val supportedBands: Set<WifiFrequencyBand>
)
