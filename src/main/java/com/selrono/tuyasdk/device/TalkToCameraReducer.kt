package com.selrono.tuyasdk.device

/**
 * Stores whether the audio talk channel is enabled.
 *
 * @property enable `true` to start talking; `false` to stop.
 */
internal class TalkToCameraReducer(private val enable: Boolean) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(state: TuyaDeviceState): TuyaDeviceState {
        // Stopping stores `false` rather than removing the part, and it replaces any part with the
        // same key.
        return state.update(TuyaDeviceStatePart.AudioTalk(enable))
    }
}
