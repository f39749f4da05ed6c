/*
 * A second, identical reference to the camera property of CameraLiveViewViewState, reading the
 * device load state from a cast receiver.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Async
import com.selrono.oneapp.domain.devices.model.Device
import kotlin.jvm.internal.PropertyReference1Impl

internal object CameraPropertyCopy : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "camera",
    "getCamera()Lcom/selrono/oneapp/Async;",
    0
) {
    override fun get(receiver: Any?): Async<Device, Throwable> =
        (receiver as CameraLiveViewViewState).camera
}
