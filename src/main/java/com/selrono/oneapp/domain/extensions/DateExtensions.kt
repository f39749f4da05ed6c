/*
 * Maps the java.time day of week of a LocalDate onto the domain WeekDay enum.
 */
package com.selrono.oneapp.domain.extensions

import com.selrono.oneapp.domain.time.WeekDay
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Each of the seven DayOfWeek values has its own branch, so a date falling on a Wednesday yields
 * WeekDay.Wednesday.
 */
val LocalDate.weekDay: WeekDay
    get() = when (dayOfWeek) {
        DayOfWeek.MONDAY -> WeekDay.Monday
        DayOfWeek.TUESDAY -> WeekDay.Tuesday
        DayOfWeek.WEDNESDAY -> WeekDay.Wednesday
        DayOfWeek.THURSDAY -> WeekDay.Thursday
        DayOfWeek.FRIDAY -> WeekDay.Friday
        DayOfWeek.SATURDAY -> WeekDay.Saturday
        DayOfWeek.SUNDAY -> WeekDay.Sunday
        else -> WeekDay.Sunday
    }
