/*
 * Messages the thermostat schedule screen can show; only an unknown error is defined.
 */
package com.selrono.oneapp.control.thermostat.schedule

sealed class ThermostatScheduleMessage {
    object UnknownError : ThermostatScheduleMessage()
}
