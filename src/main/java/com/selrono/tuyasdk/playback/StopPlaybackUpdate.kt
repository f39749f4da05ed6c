package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

/** Device state update that resets the playback part to [TuyaPlaybackState.Idle]. */
internal object StopPlaybackUpdate: (TuyaDeviceState) -> TuyaDeviceState {
    /**
     * Whatever the current playback part is, Playing, Paused or Error, it becomes Idle.
     */
    override fun invoke(state: TuyaDeviceState): TuyaDeviceState {
        return state.update(TuyaDeviceStatePart.Playback(TuyaPlaybackState.Idle))
    }
}
