package com.selrono.oneapp.camera

/**
 * Sets the [CaptureAction.Movie] capture action when recording was not enabled.
 */
internal class StartRecordingCallback(
    private val enabled: Boolean,
    private val model: CameraLiveViewViewModel
) : () -> Unit {
    override fun invoke() = applyCaptureAction()

    private fun applyCaptureAction() {
        // If recording was already enabled, invoking this does nothing.
        if (!enabled) {
            model.setCaptureAction(CaptureAction.Movie)
        }
    }
}
