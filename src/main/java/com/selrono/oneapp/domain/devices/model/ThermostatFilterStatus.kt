/*
 * Describes a thermostat filter-replacement reminder whose value must be one of the choices listed
 * for its reminder type; each default value is itself in its list.
 */
package com.selrono.oneapp.domain.devices.model

import java.time.LocalDateTime

val FilterReplacementRemindType.values: List<Int>
    get() = when (this) {
        // Steps of 100 from 100 to 1500, giving 15 choices.
        FilterReplacementRemindType.RuntimeHours -> (100..1500).step(100)
        FilterReplacementRemindType.CalendarMonths -> (1..12)
    }.toList()

val FilterReplacementRemindType.defaultValue: Int
    get() = when (this) {
        FilterReplacementRemindType.RuntimeHours -> 200
        FilterReplacementRemindType.CalendarMonths -> 6
    }

data class ThermostatFilterStatus(
    val remindType: FilterReplacementRemindType,
    val remindValue: Int,
    val currentRuntimeHours: Int,
    val resetDate: LocalDateTime
) {
    init {
        // An unlisted value, such as 250 runtime hours or 0 months, throws
        // IllegalArgumentException with this message.
        require(remindType.values.contains(remindValue)) {
            "Invalid remindValue $remindValue provided"
        }
    }
}
