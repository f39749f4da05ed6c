package com.selrono.oneapp.domain.wifi

/**
 * Simple data class to hold Wifi credentials
 */
data class WifiCredentials(
    val ssid: String,
    val password: String?,
)
