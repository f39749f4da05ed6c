/*
 * Reference to the isRecording flag; its JVM getter keeps the name isRecording rather than
 * getIsRecording.
 */
package com.selrono.oneapp.camera

import kotlin.jvm.internal.PropertyReference1Impl

internal object IsRecordingProperty : PropertyReference1Impl(
    CameraLiveViewViewState::class.java,
    "isRecording",
    "isRecording()Z",
    0
) {
    override fun get(receiver: Any?): Boolean = (receiver as CameraLiveViewViewState).isRecording
}
