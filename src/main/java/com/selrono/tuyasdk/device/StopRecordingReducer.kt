/*
 * Drops the local recording part and its timestamp from a device state; stopRecording applies it
 * after the SDK confirms.
 */
package com.selrono.tuyasdk.device

/** Removes recording-related state parts. */
internal object StopRecordingReducer : (TuyaDeviceState) -> TuyaDeviceState {

    override fun invoke(state: TuyaDeviceState): TuyaDeviceState =
        state.removeParts(
            TuyaDeviceStatePart.LocalRecording.Key,
            TuyaDeviceStatePart.LocalRecordingTimestamp.Key
        )
}
