/*
 * Reference to the nullable streamState of CameraLiveViewViewState, giving the CameraStreamState
 * after casting the receiver to the view state.
 */
package com.selrono.oneapp.camera

import kotlin.jvm.internal.PropertyReference1Impl

internal object StreamStateProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "streamState",
    "getStreamState()Lcom/selrono/oneapp/camera/CameraStreamState;",
    0
) {
    override fun get(receiver: Any?): CameraStreamState? = (receiver as CameraLiveViewViewState).streamState
}
