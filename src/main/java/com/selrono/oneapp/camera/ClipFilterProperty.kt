package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.camera.DetectionType
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reference to clipFilter, typed Set<DetectionType> here though the signature shows raw Set.
 */
internal object ClipFilterProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "clipFilter",
    "getClipFilter()Ljava/util/Set;",
    0
) {
    override fun get(receiver: Any?): Set<DetectionType> = (receiver as CameraLiveViewViewState).clipFilter
}
