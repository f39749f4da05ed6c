/*
 * Holds a typed list of schedule items and validates it on construction: HEAT and COOL schedules
 * take only HeatCool items, AUTO takes only Auto items, and each item must be later than the one
 * before it, as judged by isLater. The companion factories fix the type, so the items match it at
 * compile time.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.model

import com.zalnorel.cbygekit.foundation.model.isLater

data class ThermostatSchedule(
    val type: ThermostatScheduleType,
    val items: List<ThermostatScheduleItem>,
) {
    init {
        when (type) {
            ThermostatScheduleType.COOL,
            ThermostatScheduleType.HEAT,
            -> {
                items.forEach {
                    require(it is ThermostatScheduleItem.HeatCool) { "Incompatible item and schedule type" }
                }
            }
            ThermostatScheduleType.AUTO -> {
                items.forEach {
                    require(it is ThermostatScheduleItem.Auto) { "Incompatible item and schedule type" }
                }
            }
            else -> {}
        }
        // With an empty list the count is -1, so repeat runs zero times; with three items it
        // compares pairs 1-0 and 2-1.
        repeat(items.size - 1) {
            require(items[it + 1].isLater(items[it])) { "Schedule time items must increase" }
        }
    }

    companion object {
        fun heat(vararg items: ThermostatScheduleItem.HeatCool): ThermostatSchedule =
            ThermostatSchedule(ThermostatScheduleType.HEAT, items.toList())

        fun cool(vararg items: ThermostatScheduleItem.HeatCool): ThermostatSchedule =
            ThermostatSchedule(ThermostatScheduleType.COOL, items.toList())

        fun auto(vararg items: ThermostatScheduleItem.Auto): ThermostatSchedule =
            ThermostatSchedule(ThermostatScheduleType.AUTO, items.toList())
    }
}
