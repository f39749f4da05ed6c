/*
 * Lets a data point manager run the debug sensor schedule setup as a member call.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.setupDebugSensorSchedule as setupDebugSensorScheduleEntry
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.debug.setupDebugSensorSchedule

internal suspend fun DeviceDataPointManager.setupDebugSensorSchedule() {
    // This one-argument call resolves to the imported function, not to itself.
    setupDebugSensorSchedule(this)
}
