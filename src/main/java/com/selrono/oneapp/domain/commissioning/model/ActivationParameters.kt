/*
 * Sealed set of activation inputs; its single case carries Wi-Fi credentials.
 */
package com.selrono.oneapp.domain.commissioning.model

import com.selrono.oneapp.domain.wifi.WifiCredentials

sealed class ActivationParameters {
    class WifiCamera(val credentials: WifiCredentials) : ActivationParameters()
}
