/*
 * Reducer that sets isRecording in the live-view state from the device's local-recording
 * component.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device

internal class CameraLocalRecordingState(
    val device: Device
) : (CameraLiveViewViewState) -> CameraLiveViewViewState {
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState {
        // A missing component gives false; otherwise the cast component's enabled flag decides.
        return state.copy(
            isRecording = device.get(Component.CameraLocalRecording.Key)?.let {
                (it as Component.CameraLocalRecording).enabled
            } ?: false
        )
    }
}
