/*
 * Asks the sensor manager, suspending, for sensor schedules of every temperature read method
 * through the ALL filter.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodFilter
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatSensorManager

internal suspend fun ThermostatSensorManager.requestAllSensorSchedules() {
    requestSensorSchedules(TemperatureReadMethodFilter.ALL)
}
