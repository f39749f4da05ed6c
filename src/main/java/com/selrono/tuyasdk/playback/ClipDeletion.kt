package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Kicks off per-source cloud deletion concurrently and returns the deferreds
 * for the caller to await. Only cloud sources are deleted here.
 */
internal fun CoroutineScope.deleteClipAsync(
    clip: TuyaPlaybackClip,
    impl: TuyaPlaybackManagerImpl,
): List<Deferred<Result<Unit, TuyaError>>> {
    // Only cloud sources are kept, so a clip with no cloud source gives an empty list and nothing
    // is deleted.
    val cloudControllers = clip.sources
        .filter { it == PlaybackSource.Cloud }
        .map { impl.getController(it) }
    return cloudControllers.map { controller ->
        async { controller.deleteClip(clip) }
    }
}
