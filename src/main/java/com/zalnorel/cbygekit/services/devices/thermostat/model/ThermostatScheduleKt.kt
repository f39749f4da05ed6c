/*
 * Factory functions named after the sealed type, so Kotlin picks one by argument count: three
 * arguments build HeatCool and four build Auto, with the same validation.
 */
@file:JvmName("ThermostatScheduleKt")

package com.zalnorel.cbygekit.services.devices.thermostat.model

import com.zalnorel.cbygekit.foundation.model.Temperature

fun ThermostatScheduleItem(
    startHour: Int,
    startMinute: Int,
    setpoint: Temperature,
): ThermostatScheduleItem.HeatCool = ThermostatScheduleItem.HeatCool(startHour, startMinute, setpoint)

fun ThermostatScheduleItem(
    startHour: Int,
    startMinute: Int,
    heatSetpoint: Temperature,
    coolSetpoint: Temperature,
): ThermostatScheduleItem.Auto = ThermostatScheduleItem.Auto(
    startHour,
    startMinute,
    heatSetpoint,
    coolSetpoint,
)
