package com.selrono.tuyasdk.device

/**
 * A subset of TuyaDeviceController Playback features.
 */
interface TuyaDeviceCloudController : TuyaPlaybackController {

    /**
     * Must be called before this component is discarded.
     */
    fun tearDown()
}
