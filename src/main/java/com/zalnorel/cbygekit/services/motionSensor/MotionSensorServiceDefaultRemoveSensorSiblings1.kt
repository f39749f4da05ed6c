/*
 * Predicate that accepts devices whose path equals the given old path, such as the devices that
 * shared a sensor's former path.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

private class MotionSensorServiceDefaultRemoveSensorSiblings1(private val oldPath: DevicePath) :
    (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel) = device.path == oldPath
}
