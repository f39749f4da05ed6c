package com.zalnorel.cbygekit.services.devices.thermostat.model

import com.zalnorel.cbygekit.foundation.model.WeekDay

/**
 * Class used to filter thermostat schedules by type and week day
 */
data class ThermostatScheduleFilter(
    private val scheduleTypes: List<ThermostatScheduleType> = emptyList(),
    private val weekDays: List<WeekDay> = emptyList(),
) {
    // An empty list means no filtering, so all values are returned
    fun getScheduleTypes(): List<ThermostatScheduleType> =
        scheduleTypes.ifEmpty {
            ThermostatScheduleType.ALL
        }

    /**
     * Week days follow the same rule: an empty list returns WeekDay.ALL rather than matching
     * nothing.
     */
    fun getWeekDays(): List<WeekDay> =
        weekDays.ifEmpty {
            WeekDay.ALL
        }

    /**
     * Uses both empty defaults, so every type and every day is returned.
     */
    companion object {
        /**
         * Filter to apply to get all schedules
         * */
        val ALL = ThermostatScheduleFilter()
    }
}
