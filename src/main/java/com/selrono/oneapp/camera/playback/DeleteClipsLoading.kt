package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.clips.Clip

/**
 * Requires a non-empty clips list, since the fallback calls clips.last(), which throws on an empty
 * list. With 3 clips and clipIndex 5, it starts at clips[2].startTimeSec.
 */
class DeleteClipsLoading(
    private val clips: List<Clip>,
    private val clipIndex: Int
) : (CameraPlaybackViewState) -> CameraPlaybackViewState by {
    // Falls back to the last clip when clipIndex is out of range
    it.copy(
        status = PlaybackStatus.Loading,
        clips = clips,
        startTimeSec = (if (clipIndex >= 0 && clipIndex <= clips.lastIndex) clips[clipIndex] else clips.last()).startTimeSec
    )
}
