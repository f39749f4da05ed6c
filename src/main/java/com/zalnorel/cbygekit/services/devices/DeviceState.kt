/*
 * Pairs a device's identifier with one piece of its state.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceId

data class DeviceState(val deviceId: DeviceId, val state: DeviceStatePart)
