/*
 * Sets mute through the device controller; when SD storage is unavailable it does nothing and
 * reports success.
 */
package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaError

internal suspend fun TuyaPlaybackManagerImpl.muteLocal(enable: Boolean): Result<Unit, TuyaError> {
    if (!isSdStorageAvailable()) {
        return Ok(Unit)
    }

    return manager.controller.mute(enable)
}
