package com.selrono.oneapp.control.thermostat.schedule

import com.selrono.oneapp.domain.time.WeekDay

sealed class EditThermostatScheduleSetpointMessage {
    object Success : EditThermostatScheduleSetpointMessage()
    object UnknownError : EditThermostatScheduleSetpointMessage()

    /**
     * The days that would hold more setpoints than a day allows; nothing was saved.
     */
    data class DayLimitExceededError(val days: Set<WeekDay>) : EditThermostatScheduleSetpointMessage()
}
