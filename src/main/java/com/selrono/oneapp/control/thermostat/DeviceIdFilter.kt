/*
 * Predicate over devices that returns true only when a device's id equals the id given at
 * construction, for use with filter or find.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId

private class DeviceIdFilter(private val deviceId: DeviceId) : (Device) -> Boolean{

    override operator fun invoke(device: Device): Boolean {
        return device.id == deviceId
    }

}
