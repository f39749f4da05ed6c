package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.devices.model.DeviceId

/**
 * Returns a set of device monitors for the previews whose device id is in the given device ids.
 */
internal suspend fun observeCameraPreview(
    deviceIds: Set<DeviceId>,
    previews: Map<DeviceId, Any>
): Set<DeviceMonitor> =
    previews
        .filterKeys { deviceIds.contains(it) }
        .map { (key, value) -> DeviceMonitor(key, value) }
        .toSet()
