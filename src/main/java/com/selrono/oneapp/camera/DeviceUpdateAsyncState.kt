/*
 * Reducer applied after a device update: it stores the device as a successful async result and
 * recomputes deviceAvailable from the shutter component, the given camera state and the restorer's
 * current device.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.camera.cameraState
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device

internal class DeviceUpdateAsyncState(
    val device: Device,
    val deviceState: CameraState,
    val model: CameraLiveViewViewModel
) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        // A missing shutter component or no current restorer device makes its comparison false, so
        // deviceAvailable becomes false.
        return state.copy(
            async = Complete.withSuccess(device),
            // Available only with an open shutter, a live or private state, and the restored device in the same state
            deviceAvailable = (device.get(Component.CameraShutter.Key) as Component.CameraShutter?)?.closed == false &&
                listOf(CameraState.Connected, CameraState.PrivateMode).contains(deviceState) &&
                model.restorer.getCurrentDevice()?.cameraState == deviceState
        )
    }
}
