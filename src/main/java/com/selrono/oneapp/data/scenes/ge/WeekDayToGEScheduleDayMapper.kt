/*
 * Maps each domain WeekDay to the kit's ScheduleDay of the same name, one to one. The schedule
 * mapper uses it to build its days set.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.services.scenes.ScheduleDay
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.time.WeekDay
import javax.inject.Inject

class WeekDayToGEScheduleDayMapper @Inject constructor(): Mapper<WeekDay, ScheduleDay> {

    override suspend fun map(from: WeekDay) = when(from) {
        WeekDay.Monday -> ScheduleDay.MONDAY
        WeekDay.Tuesday -> ScheduleDay.TUESDAY
        WeekDay.Wednesday -> ScheduleDay.WEDNESDAY
        WeekDay.Thursday -> ScheduleDay.THURSDAY
        WeekDay.Friday -> ScheduleDay.FRIDAY
        WeekDay.Saturday -> ScheduleDay.SATURDAY
        WeekDay.Sunday -> ScheduleDay.SUNDAY
    }
}
