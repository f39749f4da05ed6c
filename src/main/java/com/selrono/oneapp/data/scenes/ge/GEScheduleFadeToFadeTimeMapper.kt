/*
 * Turns each fade option of a scene schedule into a fade length in whole seconds. NO_FADE gives 0,
 * and the seconds options give their own count.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.services.scenes.ScheduleFade
import com.selrono.oneapp.data.Mapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GEScheduleFadeToFadeTimeMapper @Inject constructor(): Mapper<ScheduleFade, Int> {

    override suspend fun map(from: ScheduleFade) = when (from) {
        ScheduleFade.NO_FADE -> 0
        ScheduleFade.FADE_10_SECONDS -> 10
        ScheduleFade.FADE_30_SECONDS -> 30
        // Minute options go through TimeUnit, so FADE_1_MINUTE yields 60, FADE_5_MINUTES yields
        // 300 and FADE_30_MINUTES yields 1800, which all fit easily in an Int.
        ScheduleFade.FADE_1_MINUTE -> TimeUnit.MINUTES.toSeconds(1).toInt()
        ScheduleFade.FADE_5_MINUTES -> TimeUnit.MINUTES.toSeconds(5).toInt()
        ScheduleFade.FADE_10_MINUTES -> TimeUnit.MINUTES.toSeconds(10).toInt()
        ScheduleFade.FADE_20_MINUTES -> TimeUnit.MINUTES.toSeconds(20).toInt()
        ScheduleFade.FADE_30_MINUTES -> TimeUnit.MINUTES.toSeconds(30).toInt()
    }
}
