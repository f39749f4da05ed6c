/*
 * Converts 12-hour clock values to LocalTime and checks whether a millisecond timestamp falls on
 * the previous day.
 */
package com.selrono.oneapp.extensions

import android.text.format.DateUtils
import com.selrono.oneapp.elements.timepicker.TimePeriod
import java.time.LocalTime

object DateTimeUtils {

    fun toLocalTime(hour: Int, minute: Int, period: TimePeriod): LocalTime {
        val hour = when (period) {
            TimePeriod.AM -> when (hour) {
                12 -> 0 // 12am
                else -> hour // 1am - 11am
            }
            TimePeriod.PM -> when (hour) {
                12 -> 12 // 12pm
                else -> hour + 12 // 1pm - 11pm
            }
        }

        return LocalTime.of(hour, minute)
    }

    /**
     * Adding one day of milliseconds turns the question into DateUtils.isToday; yesterday at 23:00
     * becomes today at 23:00.
     */
    fun isYesterday(time: Long): Boolean {
        return DateUtils.isToday(time + 86400000L)
    }
}
