/*
 * State transform that stores the given video quality as a VideoQuality part through update.
 */
package com.selrono.tuyasdk.device

import com.selrono.oneapp.domain.devices.camera.VideoQuality

internal class SetVideoQuality(private val quality: VideoQuality) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        val part = TuyaDeviceStatePart.VideoQuality(quality)
        return deviceState.update(part)
    }
}
