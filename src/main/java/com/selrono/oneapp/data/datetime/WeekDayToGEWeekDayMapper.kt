/*
 * Converts the domain TimeWeekDay back into the foundation kit's WeekDay, the inverse of
 * GEWeekDayToWeekDayMapper, so domain values can be handed to kit APIs.
 */
package com.selrono.oneapp.data.datetime

import com.zalnorel.cbygekit.foundation.model.WeekDay
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.time.WeekDay as TimeWeekDay
import javax.inject.Inject

class WeekDayToGEWeekDayMapper @Inject constructor() :
    Mapper<TimeWeekDay, WeekDay> {
    override suspend fun map(from: TimeWeekDay): WeekDay {
        // Each domain day maps to the kit constant of the same name, and with no else branch a new
        // domain day must be mapped here before it compiles.
        return when (from) {
            TimeWeekDay.Monday -> WeekDay.MONDAY
            TimeWeekDay.Tuesday -> WeekDay.TUESDAY
            TimeWeekDay.Wednesday -> WeekDay.WEDNESDAY
            TimeWeekDay.Thursday -> WeekDay.THURSDAY
            TimeWeekDay.Friday -> WeekDay.FRIDAY
            TimeWeekDay.Saturday -> WeekDay.SATURDAY
            TimeWeekDay.Sunday -> WeekDay.SUNDAY
        }
    }
}
