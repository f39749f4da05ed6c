/*
 * Messages the filter replacement view model sends: an unknown error or a successful save.
 */
package com.selrono.oneapp.devices.settings.thermostat.filter

sealed class ThermostatFilterReplacementMessage {
    object UnknownError : ThermostatFilterReplacementMessage()
    object SaveSuccess : ThermostatFilterReplacementMessage()
}
