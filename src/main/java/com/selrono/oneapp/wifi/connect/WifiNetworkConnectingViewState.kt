/*
 * Holds the connection attempt's status, which stays Uninitialized until the first attempt begins.
 */
package com.selrono.oneapp.wifi.connect

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized

data class WifiNetworkConnectingViewState(
    val status: Async<Unit, Throwable> = Uninitialized
) : BaseViewState
