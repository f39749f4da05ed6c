/*
 * Holds the SSID and password entered for a new Wi-Fi network, and derives whether the password is
 * valid and whether the user may continue.
 */
package com.selrono.oneapp.wifi.add

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.wifi.WifiValidationUtils

data class AddWifiNetworkViewState(
    val ssid: String = "",
    val password: String = "",
) : BaseViewState {

    val passwordValid = WifiValidationUtils.isWifiPasswordValid(password)

    // An empty password is accepted for open networks
    val allowedToProceed = ssid.isNotEmpty() && (passwordValid || password.isEmpty())
}
