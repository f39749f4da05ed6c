/*
 * Reference to the privacyChangeEnabled boolean of CameraLiveViewViewState, read by casting the
 * receiver passed to get.
 */
package com.selrono.oneapp.camera

import kotlin.jvm.internal.PropertyReference1Impl

internal object PrivacyChangeEnabledProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "privacyChangeEnabled",
    "getPrivacyChangeEnabled()Z",
    0
) {
    override fun get(receiver: Any?): Boolean =
        (receiver as CameraLiveViewViewState).privacyChangeEnabled
}
