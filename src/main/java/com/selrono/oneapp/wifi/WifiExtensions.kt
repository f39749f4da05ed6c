/*
 * Maps each WifiSecurityType to its display string resource and reports whether the type needs a
 * password.
 */
package com.selrono.oneapp.wifi

import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.wifi.WifiSecurityType
import com.selrono.oneapp.domain.wifi.WifiSecurityType.NONE
import com.selrono.oneapp.domain.wifi.WifiSecurityType.WEP
import com.selrono.oneapp.domain.wifi.WifiSecurityType.WPA2_WPA3_PERSONAL
import com.selrono.oneapp.domain.wifi.WifiSecurityType.WPA3_PERSONAL
import com.selrono.oneapp.domain.wifi.WifiSecurityType.WPA_WPA2_PERSONAL

val WifiSecurityType.stringRes: Int
    @StringRes get() = when (this) {
        NONE -> R.string.none
        WEP -> R.string.wifi_security_wep
        // Each mixed mode maps to the resource named after its first standard: WPA_WPA2 to wpa and
        // WPA2_WPA3 to wpa2.
        WPA_WPA2_PERSONAL -> R.string.wifi_security_wpa
        WPA2_WPA3_PERSONAL -> R.string.wifi_security_wpa2
        WPA3_PERSONAL -> R.string.wifi_security_wpa3
    }

/**
 * Only NONE counts as open, so every other type, WEP included, reports that credentials are
 * needed.
 */
val WifiSecurityType.isAuthRequired get() = this != NONE
