/*
 * Immutable playback screen state; its derived properties are computed at construction from the
 * clip list and current clip start, so each copy() recomputes them.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipSource
import com.selrono.oneapp.elements.DeviceOrientation
import java.time.LocalDateTime
import java.time.OffsetDateTime

data class CameraPlaybackViewState(
        val deviceName: String = "",
        val status: PlaybackStatus = PlaybackStatus.Loading,
        val clips: List<Clip> = emptyList(),
        val isMute: Boolean = true,
        val currentClipStart: Int = 0,
        val deleteInProgress: Boolean = false,
        val currentSec: Int = 0,
        val showControls: Boolean = true,
        val orientation: DeviceOrientation = DeviceOrientation.Portrait
) : BaseViewState {

    /**
     * Epoch second on screen: a clip start of 1000 plus 30 seconds gives 1030.
     */
    val currentTimestamp: Int
        get() = currentClipStart + currentSec

    /**
     * With no clip starting at currentClipStart, indexOfFirst gives -1 and the index falls back to
     * 0.
     */
    val currentIndex: Int = clips.indexOfFirst { it.startTimeSec == currentClipStart }.coerceAtLeast(0)
    val isPrevEnabled = currentIndex < clips.lastIndex && !deleteInProgress
    val isNextEnabled = currentIndex > 0 && !deleteInProgress
    val currentClip: Clip? = clips.getOrNull(currentIndex)
    val isDeleteVisible = currentClip?.sources?.contains(ClipSource.Cloud) == true
    val isInfoAvailable = currentClip != null
    /**
     * Deletion needs a cloud copy and a clip start, read in the current zone offset, more than one
     * hour ago.
     */
    val canDelete = currentClip != null && isDeleteVisible && LocalDateTime.ofEpochSecond(currentClip.startTimeSec.toLong(), 0, OffsetDateTime.now().offset).isBefore(LocalDateTime.now().minusHours(1))
}
