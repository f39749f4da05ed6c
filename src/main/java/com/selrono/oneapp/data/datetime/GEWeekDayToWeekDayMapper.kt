/*
 * Converts the foundation kit's WeekDay into the domain TimeWeekDay, so data-layer code can pass
 * kit day values to domain code; it is the inverse of WeekDayToGEWeekDayMapper.
 */
package com.selrono.oneapp.data.datetime

import com.zalnorel.cbygekit.foundation.model.WeekDay
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.time.WeekDay as TimeWeekDay
import javax.inject.Inject

class GEWeekDayToWeekDayMapper @Inject constructor() :
    Mapper<WeekDay, TimeWeekDay> {
    override suspend fun map(from: WeekDay): TimeWeekDay {
        // There is no else branch, so a new kit day constant stops this from compiling until it is
        // given a mapping.
        return when (from) {
            WeekDay.SUNDAY -> TimeWeekDay.Sunday
            WeekDay.MONDAY -> TimeWeekDay.Monday
            WeekDay.TUESDAY -> TimeWeekDay.Tuesday
            WeekDay.WEDNESDAY -> TimeWeekDay.Wednesday
            WeekDay.THURSDAY -> TimeWeekDay.Thursday
            WeekDay.FRIDAY -> TimeWeekDay.Friday
            WeekDay.SATURDAY -> TimeWeekDay.Saturday
        }
    }

}
