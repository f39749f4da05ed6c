/*
 * Two states for the climate view: Display, the default, or Control.
 */
package com.selrono.oneapp.control.thermostat.climate

enum class ThermostatClimateMode {
    Display,
    Control,
}
