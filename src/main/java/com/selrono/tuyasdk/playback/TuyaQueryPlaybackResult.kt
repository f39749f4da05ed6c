/*
 * Serializable playback query result pairing a count with its TuyaTimeBean time entries.
 */
package com.selrono.tuyasdk.playback

import kotlinx.serialization.Serializable

@Serializable
data class TuyaQueryPlaybackResult(
    val count: Int,
    val items: List<TuyaTimeBean>
)
