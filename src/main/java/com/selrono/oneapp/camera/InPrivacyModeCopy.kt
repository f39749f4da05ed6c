/*
 * Duplicate reference to the inPrivacyMode flag of CameraLiveViewViewState; the descriptor "()Z"
 * marks a boolean getter.
 */
package com.selrono.oneapp.camera

import kotlin.jvm.internal.PropertyReference1Impl

internal object InPrivacyModeCopy : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "inPrivacyMode",
    "getInPrivacyMode()Z",
    0
) {
    override fun get(receiver: Any?): Boolean = (receiver as CameraLiveViewViewState).inPrivacyMode
}
