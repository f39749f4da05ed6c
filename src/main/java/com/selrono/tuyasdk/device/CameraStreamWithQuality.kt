/*
 * State transform that sets four parts at once: a CameraStream flagged true for the stream id, the
 * chosen video quality, Mute on and AudioTalk off.
 */
package com.selrono.tuyasdk.device

import com.selrono.oneapp.domain.devices.camera.VideoQuality

internal class CameraStreamWithQuality(
    private val streamId: Int,
    private val quality: VideoQuality
) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        // The spread array feeds the vararg update, so all four parts go in one call.
        return deviceState.update(
            *arrayOf(
                TuyaDeviceStatePart.CameraStream(true, streamId),
                TuyaDeviceStatePart.VideoQuality(quality),
                TuyaDeviceStatePart.Mute(true),
                TuyaDeviceStatePart.AudioTalk(false)
            )
        )
    }
}
