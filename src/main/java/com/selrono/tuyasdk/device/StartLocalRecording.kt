/*
 * State transform that marks local recording as started and stamps it with a timestamp.
 */
package com.selrono.tuyasdk.device

import java.util.Date

internal object StartLocalRecording : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        val localRecordingPart = TuyaDeviceStatePart.LocalRecording(true)
        // Date() records the moment invoke runs, not when the object was created.
        val localRecordingTimestamp = TuyaDeviceStatePart.LocalRecordingTimestamp(Date())
        return deviceState.update(localRecordingPart, localRecordingTimestamp)
    }
}
