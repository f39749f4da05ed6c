/*
 * Lists the one-off outcomes of editing eco temperatures: an unknown error, a successful save, or
 * no change.
 */
package com.selrono.oneapp.devices.settings.thermostat.eco

sealed class ThermostatEcoTemperatureMessage {
    object UnknownError: ThermostatEcoTemperatureMessage()
    object SaveSuccess: ThermostatEcoTemperatureMessage()
    object NotChanged: ThermostatEcoTemperatureMessage()
}
