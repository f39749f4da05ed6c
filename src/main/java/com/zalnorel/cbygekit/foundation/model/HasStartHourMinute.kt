package com.zalnorel.cbygekit.foundation.model

/**
 * Signifies that when sorted chronologically, data containers implementing this interface should be
 * sorted by the [startHour] and then [startMinute] properties.
 * @param startHour the starting hour on a 24-hour clock-face of this entry
 * @param startMinute the starting minute of the [startHour] of this entry
 */
interface HasStartHourMinute {
    /**
     * The starting hour on a 24-hour clock-face of this data entry.
     */
    val startHour: Int

    /**
     * The starting minute of the [startHour] of this data entry.
     */
    val startMinute: Int
}
