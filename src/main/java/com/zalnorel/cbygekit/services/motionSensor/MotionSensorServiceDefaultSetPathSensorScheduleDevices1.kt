/*
 * Predicate that accepts devices on the same path as the given sensor, including the sensor itself
 * when it is in the list.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

private class MotionSensorServiceDefaultSetPathSensorScheduleDevices1(
    private val sensor: DeviceModel
) :
    (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel) = device.path == sensor.path
}
