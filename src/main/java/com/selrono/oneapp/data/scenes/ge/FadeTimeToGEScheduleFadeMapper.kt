/*
 * Converts an integer fade duration into a ScheduleFade value by exact match against seven
 * supported durations, whose constant names read as seconds. It is the inverse direction of
 * GEScheduleFadeToFadeTimeMapper, which the schedule mapper uses when reading.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.services.scenes.ScheduleFade
import com.selrono.oneapp.data.Mapper

import javax.inject.Inject

class FadeTimeToGEScheduleFadeMapper @Inject constructor(

) : Mapper<Int, ScheduleFade> {

    override suspend fun map(from: Int): ScheduleFade {
        // Only exact matches count, so 45 or 0 gives NO_FADE rather than the nearest step, and so
        // does a negative number.
        val fadeTime = when (from) {
            10 -> ScheduleFade.FADE_10_SECONDS
            30 -> ScheduleFade.FADE_30_SECONDS
            60 -> ScheduleFade.FADE_1_MINUTE
            300 -> ScheduleFade.FADE_5_MINUTES
            600 -> ScheduleFade.FADE_10_MINUTES
            1200 -> ScheduleFade.FADE_20_MINUTES
            1800 -> ScheduleFade.FADE_30_MINUTES
            else -> ScheduleFade.NO_FADE
        }

        return fadeTime
    }
}
