/*
 * Matches a Device when its id equals the given GEDeviceId.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.GEDeviceId

internal class DeviceIdPredicate(private val deviceId: GEDeviceId) : (Device) -> Boolean {
  override fun invoke(device: Device) = device.id == deviceId
}
