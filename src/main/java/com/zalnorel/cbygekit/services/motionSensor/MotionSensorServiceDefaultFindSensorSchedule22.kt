/*
 * Builds, only when invoked, a message reporting the schedule found for a path; both values appear
 * through their toString.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.services.devices.model.DevicePath

private class MotionSensorServiceDefaultFindSensorSchedule22(private val path: DevicePath, private val schedule: SensorSchedule2) :
    () -> String {
    override fun invoke() = "Found path = $path sensor schedule = $schedule."
}
