/*
 * Shared DateTimeFormatter instances for dates, date-times, clock times and elapsed intervals,
 * with two helpers that choose the 24-hour or AM/PM variant.
 */
package com.selrono.oneapp.common.extensions

import java.time.format.DateTimeFormatter

/**
 * A set of public time formatter utilities for the app to consume.
 */
object TimeFormatterUtil {
    val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    val dateTime24 = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss")
    val dateTimeAmPm = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a")

    /**
     * Single-letter hour patterns print no leading zero, so nine past five reads "9:05", not
     * "09:05".
     */
    val time24 = DateTimeFormatter.ofPattern("H:mm")
    val timeAmPm = DateTimeFormatter.ofPattern("h:mm a")

    val intervalHours = DateTimeFormatter.ofPattern("HH:mm:ss")
    val intervalMinutes = DateTimeFormatter.ofPattern("mm:ss")

    fun getTimeFormatter(is24HoursFormat: Boolean) = if (is24HoursFormat) time24 else timeAmPm
    fun getDateTimeFormatter(is24HoursFormat: Boolean) = if (is24HoursFormat) dateTime24 else dateTimeAmPm
}
