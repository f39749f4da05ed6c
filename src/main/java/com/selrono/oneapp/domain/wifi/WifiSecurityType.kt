/*
 * Wifi security modes, from open (NONE) up to WPA3 personal.
 */
package com.selrono.oneapp.domain.wifi

enum class WifiSecurityType {
    NONE,
    WEP,
    WPA_WPA2_PERSONAL,
    WPA2_WPA3_PERSONAL,
    WPA3_PERSONAL
}
