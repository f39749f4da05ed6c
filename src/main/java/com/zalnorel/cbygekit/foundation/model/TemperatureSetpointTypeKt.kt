/*
 * Returns the allowed integer setpoint range for a setpoint type and unit. HEAT and ECO_MINIMUM
 * share 4..32 °C or 40..90 °F. COOL and ECO_MAXIMUM share 10..37 °C or 50..99 °F.
 */
@file:JvmName("TemperatureSetpointTypeKt")

package com.zalnorel.cbygekit.foundation.model

fun getThermostatSetpointRange(type: TemperatureSetpointType, unit: TemperatureUnit): IntRange =
    when (type) {
        TemperatureSetpointType.HEAT, TemperatureSetpointType.ECO_MINIMUM -> {
            when (unit) {
                TemperatureUnit.CELSIUS -> 4..32
                TemperatureUnit.FAHRENHEIT -> 40..90
            }
        }
        TemperatureSetpointType.COOL, TemperatureSetpointType.ECO_MAXIMUM -> {
            when (unit) {
                TemperatureUnit.CELSIUS -> 10..37
                TemperatureUnit.FAHRENHEIT -> 50..99
            }
        }
    }
