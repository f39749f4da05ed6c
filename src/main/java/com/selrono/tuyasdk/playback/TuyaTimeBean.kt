/*
 * Serializable playback entry holding Int start and end times and a Long type.
 */
package com.selrono.tuyasdk.playback

import kotlinx.serialization.Serializable

@Serializable
data class TuyaTimeBean(
    val startTime: Int,
    val endTime: Int,
    val type: Long
)
