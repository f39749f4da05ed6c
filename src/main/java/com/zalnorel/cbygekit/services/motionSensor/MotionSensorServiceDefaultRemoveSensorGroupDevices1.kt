/*
 * Predicate that accepts only devices whose path equals the given group path, comparing paths with
 * DevicePath equality.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

private class MotionSensorServiceDefaultRemoveSensorGroupDevices1(private val groupPath: DevicePath.Group) :
    (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel) = device.path == groupPath
}
