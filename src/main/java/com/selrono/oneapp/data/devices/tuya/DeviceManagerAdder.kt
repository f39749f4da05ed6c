/*
 * Adds one device manager to a map of managers keyed by device id, as a function over that map.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.device.TuyaDeviceManager
import com.selrono.tuyasdk.device.TuyaDeviceManagerImpl

internal class DeviceManagerAdder(
    private val id: TuyaDeviceId,
    private val newManager: TuyaDeviceManagerImpl
) : (Map<TuyaDeviceId, TuyaDeviceManager>) -> Map<TuyaDeviceId, TuyaDeviceManager> {
    /**
     * Works on a copy, so the input map is left unchanged, and a manager already stored under id
     * is replaced.
     */
    override fun invoke(deviceManagers: Map<TuyaDeviceId, TuyaDeviceManager>) = deviceManagers.toMutableMap().apply {
        this[id] = newManager
    }
}
