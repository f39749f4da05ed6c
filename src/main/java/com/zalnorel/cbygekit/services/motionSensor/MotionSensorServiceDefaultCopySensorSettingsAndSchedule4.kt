/*
 * Builds, only when invoked, a message naming the source device's path and the target path for
 * copied sensor settings and schedule.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

private class MotionSensorServiceDefaultCopySensorSettingsAndSchedule4(private val from: DeviceModel, private val toPath: DevicePath) :
    () -> String {
    override fun invoke() = "Writing sensor settings and schedule from path = ${from.path} to path = $toPath"
}
