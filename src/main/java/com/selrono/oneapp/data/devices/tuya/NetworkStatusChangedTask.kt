/*
 * Pushes a network status change to one device's manager, and does nothing when no manager is
 * registered for devId.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

internal class NetworkStatusChangedTask(
    private val source: TuyaDeviceDataSource,
    private val devId: String,
    private val status: Boolean
) {
    suspend fun run() {
        source.getDeviceManager(TuyaDeviceId(devId))?.modifyDeviceState(NetworkStatusModifier(status))
    }
}
