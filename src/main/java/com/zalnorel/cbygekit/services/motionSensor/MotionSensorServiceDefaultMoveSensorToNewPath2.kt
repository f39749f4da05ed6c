/*
 * Builds, only when invoked, a message saying the given new path holds no motion sensor.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DevicePath

private class MotionSensorServiceDefaultMoveSensorToNewPath2(private val newPath: DevicePath) :
    () -> String {
    override fun invoke() = "New path = $newPath doesn't contain motion sensor."
}
