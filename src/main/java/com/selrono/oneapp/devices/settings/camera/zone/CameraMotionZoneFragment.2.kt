package com.selrono.oneapp.devices.settings.camera.zone

/**
 * Distinct indices 0 to 3 for the connecting, online, offline and private-mode states.
 */
private const val CONNECTING_INDEX = 0
private const val ONLINE_INDEX = 1
private const val OFFLINE_INDEX = 2
private const val PRIVATE_MODE_INDEX = 3
