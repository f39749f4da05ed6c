/*
 * Pairs a camera's connection state with its stream component, which may be null.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.model.Component

data class CameraStreamState(
    val state: CameraState,
    val stream: Component.CameraStream? = null
)
