/*
 * Grades Wi-Fi signal strength into four levels, from high to none.
 */
package com.selrono.oneapp.domain.devices.model

enum class WifiRssiLevel {
    HIGH,
    MEDIUM,
    LOW,
    NO_SIGNAL;

    companion object {}
}
