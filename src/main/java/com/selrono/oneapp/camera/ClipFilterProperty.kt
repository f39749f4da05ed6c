package com.selrono.oneapp.camera

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reference to clipFilter; both the set and its entries may be null.
 */
internal object ClipFilterProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "clipFilter",
    "getClipFilter()Ljava/util/Set;",
    0
) {
    override fun get(receiver: Any?): Set<String?>? = (receiver as CameraLiveViewViewState).clipFilter
}
