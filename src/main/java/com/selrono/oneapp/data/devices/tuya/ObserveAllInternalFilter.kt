/*
 * Keeps the Tuya device managers whose id, read as a standalone device id with the same string
 * value, is in the given GE id list; results follow the manager map's value order.
 */
package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.device.TuyaDeviceManager

private class ObserveAllInternalFilter {
    suspend operator fun invoke(
        tuyaDevices: Map<TuyaDeviceId, TuyaDeviceManager>,
        geDevices: List<StandaloneDeviceId>,
    ): List<TuyaDeviceManager> = tuyaDevices.values.filter { geDevices.contains(StandaloneDeviceId(it.id.value)) }
}
