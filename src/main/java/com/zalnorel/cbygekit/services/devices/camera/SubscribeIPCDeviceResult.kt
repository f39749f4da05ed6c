/*
 * Result of subscribing an IPC device: an integer xlinkId and its MAC address.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.model.MacAddress

data class SubscribeIPCDeviceResult(
    val xlinkId: Int,
    val mac: MacAddress,
)
