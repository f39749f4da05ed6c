/*
 * Issues one suspending request to the schedule manager for every thermostat schedule, passing the
 * ALL filter and adding no filtering.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatScheduleManager
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleFilter

internal suspend fun ThermostatScheduleManager.requestAllThermostatSchedules() {
    requestSchedules(ThermostatScheduleFilter.ALL)
}
