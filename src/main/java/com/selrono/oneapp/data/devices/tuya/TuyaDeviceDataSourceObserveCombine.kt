/*
 * Hands the device list and the per-device component sets to combineDevicesWithComponents and
 * returns its result unchanged.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId

internal suspend fun TuyaDeviceDataSource.observeCombine(
    allDevices: List<Device>,
    componentsMap: Map<DeviceId, Set<Component>>
): List<Device> = combineDevicesWithComponents(allDevices, componentsMap)
