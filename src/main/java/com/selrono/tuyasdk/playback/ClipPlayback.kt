/*
 * Pairs a clip with the coroutine Job that represents its playback.
 */
package com.selrono.tuyasdk.playback

import kotlinx.coroutines.Job

internal data class ClipPlayback(
    val clip: TuyaPlaybackClip,
    val playback: Job
)
