/*
 * Suspends while the device manager applies the credentials update, which stores the credentials
 * or clears them when null.
 */
package com.selrono.tuyasdk.device

import com.selrono.tuyasdk.playback.TuyaCloudPlaybackCredentials

internal suspend fun updateCloudPlaybackCredentials(
    impl: TuyaDeviceApiImpl,
    credentials: TuyaCloudPlaybackCredentials?
) {

    impl.manager.modifyDeviceState(CloudPlaybackCredentialsStateUpdate(credentials))
}
