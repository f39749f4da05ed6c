/*
 * Reference to CameraLiveViewViewState.clips, the asynchronously loaded clip list; get throws
 * ClassCastException for any other receiver.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Async
import com.selrono.oneapp.domain.clips.Clip
import kotlin.jvm.internal.PropertyReference1Impl

internal object ClipsProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "clips",
    "getClips()Lcom/selrono/oneapp/Async;",
    0
) {
    override fun get(receiver: Any?): Async<List<Clip>, Throwable> =
        (receiver as CameraLiveViewViewState).clips
}
