/*
 * Holds the Wi-Fi connection outcome as credentials or a OneAppError, starting Uninitialized
 * before any attempt.
 */
package com.selrono.oneapp.commissioning.wifi.connect

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.wifi.WifiCredentials

data class CommissioningWifiNetworkConnectingViewState(
    val connectWifi: Async<WifiCredentials, OneAppError> = Uninitialized
) : BaseViewState
