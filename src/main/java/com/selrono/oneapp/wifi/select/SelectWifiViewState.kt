/*
 * Holds the screen's network list, which is Loading until the first result, and the picked ssid,
 * which defaults to none.
 */
package com.selrono.oneapp.wifi.select

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.wifi.WifiScanResult

data class SelectWifiViewState(
    val wifiNetworks: Async<List<WifiScanResult>, Throwable> = Loading,
    val selectedSsid: String? = null
) : BaseViewState
