/*
 * Converts each ScheduleDay constant into the matching WeekDay, one to one, for all seven days
 * from Sunday to Saturday. GESceneScheduleToScheduleMapper calls it once per scheduled day.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.services.scenes.ScheduleDay
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.time.WeekDay

import javax.inject.Inject

class GEScheduleDayToWeekDayMapper @Inject constructor(

) : Mapper<ScheduleDay, WeekDay> {

    override suspend fun map(from: ScheduleDay): WeekDay {
        // With no else branch, this when must cover every ScheduleDay value to compile.
        return when (from) {
            ScheduleDay.SUNDAY -> WeekDay.Sunday
            ScheduleDay.MONDAY -> WeekDay.Monday
            ScheduleDay.TUESDAY -> WeekDay.Tuesday
            ScheduleDay.WEDNESDAY -> WeekDay.Wednesday
            ScheduleDay.THURSDAY -> WeekDay.Thursday
            ScheduleDay.FRIDAY -> WeekDay.Friday
            ScheduleDay.SATURDAY -> WeekDay.Saturday
        }
    }

}
