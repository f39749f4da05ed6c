/*
 * Applies a set of data points to one device's manager state, then resets its connection after a
 * shutter delay when the update ends private mode.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.device.TuyaDeviceConnectionManager
import com.selrono.tuyasdk.device.TuyaDps

class DpUpdateAction(
    private val devId: String,
    private val source: TuyaDeviceDataSource,
    private val dpsSet: Set<TuyaDps>
) {

    suspend operator fun invoke() {
        val gatewayDeviceId = TuyaDeviceId(devId)

        // Nothing happens if the source has no manager for this id.
        source.getDeviceManager(gatewayDeviceId)?.let { managerModel ->
            val wasInPrivateMode = managerModel.dpsState.value.inPrivateMode()

            managerModel.modifyDpsState { currentState ->
                currentState.update(dpsSet)
            }

            val nowInPrivateMode = managerModel.dpsState.value.inPrivateMode()

            if (wasInPrivateMode && !nowInPrivateMode) {
                managerModel.connectionManager.reset(TuyaDeviceConnectionManager.SHUTTER_CONNECT_DELAY)
            }
        }
    }
}
