/*
 * Holds one camera's internal and external ids, MAC address and firmware version as immutable
 * values.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId

data class YiIpcDevice(val deviceId: StandaloneDeviceId, val mac: MacAddress, val firmwareVersion: String, val externalDeviceId: String)
