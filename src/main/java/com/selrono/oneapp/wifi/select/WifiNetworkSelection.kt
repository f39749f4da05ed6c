/*
 * Sealed model for a list entry that pairs a scanned network with its selected flag.
 */
package com.selrono.oneapp.wifi.select

import com.selrono.oneapp.domain.wifi.WifiScanResult

sealed class WifiNetworkSelection {
    data class Item(
        val wifiNetwork: WifiScanResult,
        val selected: Boolean
    ) : WifiNetworkSelection()
}
