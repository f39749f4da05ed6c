/*
 * Wraps a setpoint test as a predicate: Type keeps setpoints of one mode, and Day keeps setpoints
 * of one week day. To filter by both, a caller must check both predicates.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.time.WeekDay

/**
 * Defines filters that can be used for [ThermostatSchedule] setpoint lookup.
 */
sealed class ThermostatScheduleFilter {
    abstract val predicate: (ThermostatScheduleSetpoint) -> Boolean

    data class Type(val mode: ThermostatMode): ThermostatScheduleFilter() {
        override val predicate = { setpoint: ThermostatScheduleSetpoint -> setpoint.mode == mode }
    }

    data class Day(val day: WeekDay): ThermostatScheduleFilter() {
        override val predicate = { setpoint: ThermostatScheduleSetpoint -> setpoint.day == day }
    }
}
