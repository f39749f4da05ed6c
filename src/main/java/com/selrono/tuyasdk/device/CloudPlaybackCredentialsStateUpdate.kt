/*
 * Changes device state to hold the given cloud playback credentials. When the value is null, the
 * credentials part is removed instead, so passing null clears any stored credentials.
 */
package com.selrono.tuyasdk.device

import com.selrono.tuyasdk.playback.TuyaCloudPlaybackCredentials

internal class CloudPlaybackCredentialsStateUpdate(
    private val credentials: TuyaCloudPlaybackCredentials?
): (TuyaDeviceState) -> TuyaDeviceState {

    override fun invoke(state: TuyaDeviceState): TuyaDeviceState {
        return if (credentials != null) {
            state.update(TuyaDeviceStatePart.CloudPlaybackCredentials(credentials))
        } else {
            state.removeParts(TuyaDeviceStatePart.CloudPlaybackCredentials.Key)
        }
    }
}
