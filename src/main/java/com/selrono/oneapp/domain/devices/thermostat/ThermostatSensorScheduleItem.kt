/*
 * One schedule entry that picks a temperature read method from a weekday and start time, with a
 * key type and an ordering by day, then time.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime

data class ThermostatSensorScheduleItem(
    val day: WeekDay,
    val startTime: LocalTime,
    val method: TemperatureReadMethod
) {
    /**
     * Identifies an entry by day and start time only, so two entries that differ only in method
     * share a key.
     */
    data class Key(val day: WeekDay, val startTime: LocalTime)

    object Comparator : java.util.Comparator<ThermostatSensorScheduleItem> {
        override fun compare(o1: ThermostatSensorScheduleItem, o2: ThermostatSensorScheduleItem): Int {
            val day = o1.day.compareTo(o2.day)
            val time = o1.startTime.compareTo(o2.startTime)
            // Day decides first and time only breaks ties, so 08:00 sorts after 06:00 on the same
            // day; the same day and time gives 0 even when the methods differ.
            return if (day == 0) {
                if (time != 0) time else 0
            } else day
        }
    }
}
