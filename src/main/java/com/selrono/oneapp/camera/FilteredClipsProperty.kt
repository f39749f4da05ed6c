/*
 * Reference to CameraLiveViewViewState.filteredClips, returning that state's asynchronously loaded
 * clip list; the name and JVM getter signature identify the property reflectively.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Async
import com.selrono.oneapp.domain.clips.Clip
import kotlin.jvm.internal.PropertyReference1Impl

internal object FilteredClipsProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "filteredClips",
    "getFilteredClips()Lcom/selrono/oneapp/Async;",
    0
) {
    override fun get(receiver: Any?): Async<List<Clip>, Throwable> =
        (receiver as CameraLiveViewViewState).filteredClips
}
