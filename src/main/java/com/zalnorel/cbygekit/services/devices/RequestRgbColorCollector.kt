/*
 * For each color state that is not Real, including null, asks the manager's request coordinator,
 * if one exists, to request the device's RGB color.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.FlowCollector

internal class RequestRgbColorCollector(
    private val manager: DeviceStateManager
) : FlowCollector<DeviceStateManager.ColorState?> {
    override suspend fun emit(value: DeviceStateManager.ColorState?) {
        if (value is DeviceStateManager.ColorState.Real) return
        with(manager) {
            deviceService.getRequestCoordinatorOf(deviceId)?.requestRgbColor(deviceId)
        }
    }
}
