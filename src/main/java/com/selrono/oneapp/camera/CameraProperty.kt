/*
 * Reference to CameraLiveViewViewState.camera; get casts its receiver, so a receiver of any other
 * type throws ClassCastException.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Async
import com.selrono.oneapp.domain.devices.model.Device
import kotlin.jvm.internal.PropertyReference1Impl

internal object CameraProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "camera",
    "getCamera()Lcom/selrono/oneapp/Async;",
    0
) {
    override fun get(receiver: Any?): Async<Device, Throwable> =
        (receiver as CameraLiveViewViewState).camera
}
