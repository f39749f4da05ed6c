/*
 * Function-typed predicate that keeps a device only when its id equals the configured Tuya device
 * id.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

internal class DeviceIdFilter(private val deviceId: TuyaDeviceId) : (Device) -> Boolean {
    override operator fun invoke(device: Device): Boolean = device.id == deviceId
}
