/*
 * Builds, only when invoked, a message naming the device path whose settings and schedule are
 * being written.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

private class MotionSensorServiceDefaultCopySensorSettingsAndSchedule2(private val from: DeviceModel) :
    () -> String {
    override fun invoke() = "Writing settings and schedule from path = ${from.path}"
}
