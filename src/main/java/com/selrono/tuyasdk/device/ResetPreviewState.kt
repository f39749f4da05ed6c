/*
 * State transform that clears the preview parts (stream, local recording and its timestamp, video
 * quality, playback) and then sets Mute on and AudioTalk off.
 */
package com.selrono.tuyasdk.device

internal object ResetPreviewState : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState) =
        deviceState
            .removeParts(
                TuyaDeviceStatePart.CameraStream.Key,
                TuyaDeviceStatePart.LocalRecording.Key,
                TuyaDeviceStatePart.LocalRecordingTimestamp.Key,
                TuyaDeviceStatePart.VideoQuality.Key,
                TuyaDeviceStatePart.Playback.Key,
            )
            .update(*arrayOf(
                TuyaDeviceStatePart.Mute(true),
                TuyaDeviceStatePart.AudioTalk(false)
            ))
}
