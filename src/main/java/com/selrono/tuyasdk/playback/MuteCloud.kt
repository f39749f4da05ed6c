/*
 * Sets mute through the cloud controller; when cloud storage is unavailable it does nothing and
 * reports success.
 */
package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaError

internal suspend fun TuyaPlaybackManagerImpl.muteCloud(enable: Boolean): Result<Unit, TuyaError> {
    if (!isCloudStorageAvailable()) {
        return Ok(Unit)
    }

    return manager.cloudController.mute(enable)
}
