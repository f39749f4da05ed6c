package com.selrono.oneapp.domain.devices.model

/**
 * Only Sol and CReach count as hubs; hubNetworkPrefix must cover the same list or it throws.
 */
fun DeviceClassification.isHub(): Boolean {
    return when (this) {
        DeviceClassification.Sol,
        DeviceClassification.CReach -> true
        else -> false
    }
}

/***
 * Network name prefix of hub devices
 * Raises IllegalArgumentException if called on non-hub device
 */
val DeviceClassification.hubNetworkPrefix: String
    get() = when (this) {
        DeviceClassification.Sol -> "GESOL"
        DeviceClassification.CReach -> "C-Reach"
        else -> throw IllegalArgumentException("Not a hub device classification")
    }
