/*
 * A device predicate that matches only a device whose id equals the stored id.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId

class DeviceIdMatcher(private val deviceId: DeviceId) : (Device) -> Boolean {
    override fun invoke(device: Device): Boolean = device.id == this.deviceId
}
