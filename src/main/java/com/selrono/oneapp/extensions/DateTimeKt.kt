package com.selrono.oneapp.extensions

import android.content.Context
import android.text.format.DateFormat
import com.selrono.oneapp.common.extensions.TimeFormatterUtil
import com.selrono.oneapp.elements.timepicker.TimePeriod
import java.time.Duration
import java.time.LocalTime
import kotlin.math.roundToLong

fun LocalTime.format(context: Context): String =
    TimeFormatterUtil.getTimeFormatter(DateFormat.is24HourFormat(context)).format(this)

// Uses the hours interval format when the hour is at least one, otherwise the minutes format.
fun LocalTime.formatShortInterval(): String {
    // An hour of exactly 1 uses the hours format.
    return if (hour >= 1) {
        TimeFormatterUtil.intervalHours.format(this)
    } else {
        TimeFormatterUtil.intervalMinutes.format(this)
    }
}

fun LocalTime.toHourMinutePeriod(): Triple<Int, Int, TimePeriod> {
    val period = if (hour < 12) TimePeriod.AM else TimePeriod.PM
    // 12-hour clock: 00:30 gives (12, 30, AM), 12:15 gives (12, 15, PM), 13:05 gives (1, 5, PM).
    val hour = when {
        hour > 12 -> this.hour % 12
        this.hour == 0 -> 12
        else -> this.hour
    }
    return Triple(hour, minute, period)
}

/**
 * Nanos are dropped, then minutes are rounded: 90 s gives 2 minutes, and 3725 s gives (1, 2).
 */
fun Duration.roundToHourMinute() = seconds.toDouble().div(60).roundToLong()
    .let { minutes ->
        val hours = minutes / 60
        val finalMinutes = minutes % 60

        hours to finalMinutes
    }
