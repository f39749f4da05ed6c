/*
 * Builds a predicate that matches any device whose id equals deviceId.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.GEDeviceId

private fun findDevice(deviceId: GEDeviceId) = { it: Device -> it.id == deviceId }
