/*
 * Predicate that accepts only devices whose path equals the given new path, compared with
 * DevicePath equality, for use with collection filters.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

private class MotionSensorServiceDefaultMoveAnyDeviceToPathNewSiblings1(private val newPath: DevicePath) :
    (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel) = device.path == newPath
}
