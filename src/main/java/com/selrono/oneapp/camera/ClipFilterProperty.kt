package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.camera.DetectionType
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reference to clipFilter, the set of detection types that filters the clips.
 */
internal object ClipFilterProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "clipFilter",
    "getClipFilter()Ljava/util/Set;",
    0
) {
    override fun get(receiver: Any?): Set<DetectionType> = (receiver as CameraLiveViewViewState).clipFilter
}
