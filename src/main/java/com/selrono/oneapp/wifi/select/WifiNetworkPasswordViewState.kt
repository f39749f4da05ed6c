/*
 * Immutable password state whose validity flag is computed once per instance through
 * WifiValidationUtils.
 */
package com.selrono.oneapp.wifi.select

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.wifi.WifiValidationUtils

data class WifiNetworkPasswordViewState(
    val password: String = ""
) : BaseViewState {
    val passwordValid = WifiValidationUtils.isWifiPasswordValid(password)
}
