/*
 * Describes when a scene runs; construction throws IllegalArgumentException unless fadeTime is one
 * of the listed values, e.g. 30 passes, 45 fails.
 */
package com.selrono.oneapp.domain.scenes

import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime

data class SceneSchedule(
    val enabled: Boolean,
    val startTime: LocalTime = LocalTime.MIDNIGHT,
    val days: Set<WeekDay> = emptySet(),
    val fadeTime: Int = 0
) {
    init {
        require(fadeTime in ALLOWED_FADE_TIMES)
    }

    companion object {
        /**
         * Fade times that are supported by schedules.
         */
        val ALLOWED_FADE_TIMES = arrayOf(0, 10, 30, 60, 5 * 60, 10 * 60, 20 * 60, 30 * 60)
    }
}
