/*
 * Applies an online status change to one device's manager, if a manager is registered for devId.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.device.TuyaDeviceConnection

internal class StatusChangedTask(
    private val source: TuyaDeviceDataSource,
    private val devId: String,
    private val online: Boolean
) {
    suspend fun run() {
        source.getDeviceManager(TuyaDeviceId(devId))?.apply {
            modifyDeviceState(OnlineStateUpdate(online))
            // Going offline also marks the connection Disconnected, while coming online leaves the
            // connection state as it is here.
            if (!online) connectionManager.updateConnection(TuyaDeviceConnection.Disconnected)
        }
    }
}
