/*
 * Converts a domain scene schedule into the kit's Schedule. The days and the fade are handed to
 * the injected day and fade mappers.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.services.scenes.SceneService
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.scenes.SceneSchedule
import java.time.LocalDate
import javax.inject.Inject

class SceneScheduleToGESceneServiceScheduleMapper @Inject constructor(
    private val dayMapper: WeekDayToGEScheduleDayMapper,
    private val fadeMapper: FadeTimeToGEScheduleFadeMapper
): Mapper<SceneSchedule, SceneService.Schedule> {

    override suspend fun map(from: SceneSchedule) = SceneService.Schedule(
        enabled = from.enabled,
        startTime = from.startTime.atDate(LocalDate.now()),
        days = from.days.map { dayMapper.map(it) }.toSet(),
        fade = fadeMapper.map(from.fadeTime)
    )
}
