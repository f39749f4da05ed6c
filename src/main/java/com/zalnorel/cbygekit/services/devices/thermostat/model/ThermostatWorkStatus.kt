/*
 * Enum with three values, in ordinal order NONE, COOLING, HEATING.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.model

/**
 * Thermostat work status
 */
enum class ThermostatWorkStatus {
    NONE,
    COOLING,
    HEATING,
}
