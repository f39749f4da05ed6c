/*
 * Returns a lambda that tests a device's id for equality with deviceId.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.GEDeviceId

private fun findDevice(deviceId: GEDeviceId) = { it: Device -> it.id == deviceId }
