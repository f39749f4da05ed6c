/*
 * Lists the three hold states a thermostat can report.
 */
package com.selrono.oneapp.domain.devices.model

enum class ThermostatHoldStatus { Permanent, Temporary, Off }
