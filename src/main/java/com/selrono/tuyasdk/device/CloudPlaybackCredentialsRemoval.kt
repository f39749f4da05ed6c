/*
 * Stateless transform that returns the device state without its cloud playback credentials part.
 */
package com.selrono.tuyasdk.device

internal object CloudPlaybackCredentialsRemoval : (TuyaDeviceState) -> TuyaDeviceState {

    override fun invoke(state: TuyaDeviceState): TuyaDeviceState {
        return state.removeParts(TuyaDeviceStatePart.CloudPlaybackCredentials.Key)
    }
}
