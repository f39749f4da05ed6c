/*
 * A predicate that keeps only devices whose id equals the given TuyaDeviceId.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

internal class DeviceIdMatcher(private val deviceId: TuyaDeviceId) : (Device) -> Boolean {
    override fun invoke(device: Device) = device.id == deviceId
}
