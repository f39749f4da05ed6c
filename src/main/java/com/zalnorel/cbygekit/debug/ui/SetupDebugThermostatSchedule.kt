/*
 * Lets a data point manager run the debug thermostat schedule setup as a member call.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.setupDebugThermostatSchedule as setupDebugThermostatScheduleEntry
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.debug.setupDebugThermostatSchedule

internal suspend fun DeviceDataPointManager.setupDebugThermostatSchedule() {
    // This one-argument call resolves to the imported function, so it does not recurse.
    setupDebugThermostatSchedule(this)
}
