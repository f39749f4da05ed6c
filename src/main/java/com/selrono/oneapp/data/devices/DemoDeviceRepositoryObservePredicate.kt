/*
 * Predicate that matches a device whose id equals the given DeviceId, for use wherever a
 * Device-to-Boolean function is expected.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId

internal class DemoDeviceRepositoryObservePredicate(private val deviceId: DeviceId) : Function1<Device, Boolean> {
    override fun invoke(device: Device): Boolean = device.id == deviceId
}
