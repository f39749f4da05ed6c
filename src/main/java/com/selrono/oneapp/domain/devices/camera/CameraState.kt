/*
 * Derives a camera device's state from its components. Private mode or a closed shutter overrides
 * the connection status, and a missing or unrecognised status reads as Connecting.
 */
package com.selrono.oneapp.domain.devices.camera

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification

enum class CameraState {
    Connecting,
    Connected,
    Disconnected,
    PrivateMode,
}

val Device.cameraState: CameraState
    get() {
        // A non-camera device gets an IllegalArgumentException, not a default state.
        if (classification != DeviceClassification.Camera) {
            throw IllegalArgumentException("Camera state only applicable to camera devices")
        }
        // This is null when the device has no connection-state component, and that case falls
        // through to Connecting.
        val state = (get(Component.ConnectionState.Key) as Component.ConnectionState?)?.state
        return when {
            isInPrivateMode() -> CameraState.PrivateMode
            state == ConnectionState.Connected -> CameraState.Connected
            state == ConnectionState.Disconnected -> CameraState.Disconnected
            else -> CameraState.Connecting
        }
    }

/**
 * True if private mode is enabled or the shutter is closed; a missing component counts as false.
 */
internal fun Device.isInPrivateMode(): Boolean {
    (get(Component.CameraPrivateMode.Key) as Component.CameraPrivateMode?)?.let {
        if (it.enabled) return true
    }
    return (get(Component.CameraShutter.Key) as Component.CameraShutter?)?.closed ?: false
}
