/*
 * Reference to the name string of CameraLiveViewViewState, read by casting whatever receiver is
 * passed.
 */
package com.selrono.oneapp.camera

import kotlin.jvm.internal.PropertyReference1Impl

internal object NameProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): String = (receiver as CameraLiveViewViewState).name
}
