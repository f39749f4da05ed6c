/*
 * Returns a copy of the device manager map without the given id. It first cancels that manager's
 * coroutine scope so the manager's work stops. The input map is never changed, and an id that is
 * not in the map gives back an equal copy.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.device.TuyaDeviceManager
import kotlinx.coroutines.cancel

internal class RemoveDeviceManagerTransform(
    private val id: DeviceId,
) : (Map<TuyaDeviceId, TuyaDeviceManager>) -> Map<TuyaDeviceId, TuyaDeviceManager> {
    override fun invoke(
        modifyDeviceManagers: Map<TuyaDeviceId, TuyaDeviceManager>,
    ): Map<TuyaDeviceId, TuyaDeviceManager> =
        modifyDeviceManagers.toMutableMap().apply {
            this[id]?.scope?.cancel()
            remove(key = id)
        }
}
