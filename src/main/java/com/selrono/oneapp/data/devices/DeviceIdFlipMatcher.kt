/*
 * A device predicate that matches when the device id is in the given set; an empty set matches
 * nothing.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId

class DeviceIdFlipMatcher(private val deviceIdsToFlip: Set<DeviceId>) : (Device) -> Boolean {
    override fun invoke(device: Device): Boolean = device.id in this.deviceIdsToFlip
}
