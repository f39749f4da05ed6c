/*
 * Reference to CameraLiveViewViewState.inPrivacyMode, read by casting the receiver; a receiver of
 * another type throws ClassCastException.
 */
package com.selrono.oneapp.camera

import kotlin.jvm.internal.PropertyReference1Impl

internal object InPrivacyModeProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "inPrivacyMode",
    "getInPrivacyMode()Z",
    0
) {
    override fun get(receiver: Any?): Boolean = (receiver as CameraLiveViewViewState).inPrivacyMode
}
