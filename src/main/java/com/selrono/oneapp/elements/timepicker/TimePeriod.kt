/*
 * Turns a 1–12 hour and its period into a 0–23 hour: 12 AM gives 0, 12 PM stays 12, 3 PM gives 15.
 */
package com.selrono.oneapp.elements.timepicker

enum class TimePeriod {
    AM,
    PM;

    fun to24Time(
        hour: Int
    ): Int {
        return when (this) {
            AM -> if (hour == 12) 0 else hour
            PM -> if (hour == 12) 12 else hour + 12
        }
    }
}
