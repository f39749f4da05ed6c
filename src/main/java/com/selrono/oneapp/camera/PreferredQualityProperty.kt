/*
 * Reference to the nullable preferredQuality of CameraLiveViewViewState; get casts its receiver
 * and returns that VideoQuality, or null when none is set.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.camera.VideoQuality
import kotlin.jvm.internal.PropertyReference1Impl

internal object PreferredQualityProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "preferredQuality",
    "getPreferredQuality()Lcom/selrono/oneapp/domain/devices/camera/VideoQuality;",
    0
) {
    override fun get(receiver: Any?): VideoQuality? = (receiver as CameraLiveViewViewState).preferredQuality
}
