/*
 * One-off outcomes the holds view model sends after a save or load.
 */
package com.selrono.oneapp.control.thermostat.climate

sealed class ThermostatHoldsMessage {
    object SuccessfulUpdate : ThermostatHoldsMessage()
    object UnknownError : ThermostatHoldsMessage()
}
