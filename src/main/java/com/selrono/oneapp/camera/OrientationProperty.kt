/*
 * Reference to CameraLiveViewViewState.orientation, which may be null; get returns that
 * DeviceOrientation after casting the receiver to the view state.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.elements.DeviceOrientation
import kotlin.jvm.internal.PropertyReference1Impl

internal object OrientationProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "orientation",
    "getOrientation()Lcom/selrono/oneapp/elements/DeviceOrientation;",
    0
) {
    override fun get(receiver: Any?): DeviceOrientation? = (receiver as CameraLiveViewViewState).orientation
}
