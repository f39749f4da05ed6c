package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import java.time.LocalDateTime

/**
 * Represents a ThermostatSchedule with the mode and deviceTime date and time it is found in/active.
 */
data class ThermostatScheduleDateTime(
    val mode: ThermostatMode,
    val schedule: ThermostatSchedule,
    val dateTime: LocalDateTime?
)
