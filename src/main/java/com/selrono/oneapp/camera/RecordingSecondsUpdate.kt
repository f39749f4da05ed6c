package com.selrono.oneapp.camera

import android.text.format.DateUtils
import java.util.Date

/**
 * Sets the seconds elapsed since [startedAt] as the recording time of a [CameraLiveViewViewState].
 */
internal class RecordingSecondsUpdate(private val startedAt: Date) :
    (CameraLiveViewViewState) -> CameraLiveViewViewState {
    /**
     * Integer division truncates, so 2,999 ms elapsed gives 2 seconds.
     */
    override fun invoke(state: CameraLiveViewViewState): CameraLiveViewViewState =
        state.copy(recordingSeconds = (System.currentTimeMillis() - startedAt.time) / DateUtils.SECOND_IN_MILLIS)
}
