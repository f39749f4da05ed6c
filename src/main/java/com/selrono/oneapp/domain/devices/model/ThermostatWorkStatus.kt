/*
 * Lists whether a thermostat is heating, cooling, or off.
 */
package com.selrono.oneapp.domain.devices.model

enum class ThermostatWorkStatus { Heating, Cooling, Off }
