/*
 * Maps a raw Wi-Fi RSSI reading to a WifiRssiLevel.
 */
package com.selrono.oneapp.data.wifi

import android.net.wifi.WifiManager
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel

fun WifiRssiLevel.Companion.fromRssi(rssi: Int): WifiRssiLevel {
    if (rssi == Int.MIN_VALUE) return WifiRssiLevel.NO_SIGNAL
    // With three levels the platform returns 0, 1 or 2, so 0 lands on LOW.
    return when(WifiManager.calculateSignalLevel(rssi, 3)) {
        1 -> WifiRssiLevel.MEDIUM
        2 -> WifiRssiLevel.HIGH
        else -> WifiRssiLevel.LOW
    }
}
