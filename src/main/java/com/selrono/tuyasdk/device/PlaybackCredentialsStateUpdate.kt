/*
 * Builds cloud playback credentials from an authority and a secret, and stores them in device
 * state only when both are non-null. If either one is missing, the credentials part is removed.
 */
package com.selrono.tuyasdk.device

import com.selrono.tuyasdk.playback.TuyaCloudPlaybackCredentials

internal class PlaybackCredentialsStateUpdate(
    private val authority: String?,
    private val secret: String?
) : (TuyaDeviceState) -> TuyaDeviceState {

    override fun invoke(state: TuyaDeviceState): TuyaDeviceState {
        return if (authority != null && secret != null) {
            state.update(TuyaDeviceStatePart.CloudPlaybackCredentials(
                TuyaCloudPlaybackCredentials(authority, secret)
            ))
        } else {
            state.removeParts(TuyaDeviceStatePart.CloudPlaybackCredentials.Key)
        }
    }
}
