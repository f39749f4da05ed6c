/*
 * Calls trackComponents once per device, in list order, with the same tracking id and component
 * keys; an empty list does nothing.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device

private suspend fun TuyaDeviceDataSource.trackDevices(trackingId: String, componentKeys: Set<ComponentKey<*>>, devices: List<Device>) {
    devices.forEach { device ->
        trackComponents(trackingId, device, componentKeys)
    }
}
