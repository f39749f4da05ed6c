/*
 * Schedule kinds, with ALL listing them in declaration order.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.model

enum class ThermostatScheduleType {
    HEAT,

    COOL,

    AUTO;

    companion object {
        val ALL: List<ThermostatScheduleType> = values().asList()
    }
}
