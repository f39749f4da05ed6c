/*
 * Builds the app's SceneSchedule from a ScheduleModel, keeping the enabled flag and delegating
 * weekdays and fade time to the two injected mappers. A missing start time is filled in rather
 * than left null.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.services.scenes.ScheduleModel
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.scenes.SceneSchedule

import java.time.LocalTime

import javax.inject.Inject

class GESceneScheduleToScheduleMapper  @Inject  constructor(
    private val dayMapper: GEScheduleDayToWeekDayMapper,
    private val fadeMapper: GEScheduleFadeToFadeTimeMapper
) : Mapper<ScheduleModel, SceneSchedule> {

    override suspend fun map(from: ScheduleModel): SceneSchedule {
        return SceneSchedule(
            enabled = from.enabled,
            startTime = from.startTime?.toLocalTime() ?: LocalTime.MIDNIGHT,
            days = from.days.map { dayMapper.map(it) }.toSet(),
            fadeTime = fadeMapper.map(from.fade)
        )
    }

}
