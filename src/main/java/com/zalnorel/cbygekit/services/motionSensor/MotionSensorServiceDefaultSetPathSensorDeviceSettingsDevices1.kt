/*
 * Predicate that accepts devices sharing the sensor's path, which is read from the sensor on every
 * call.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

private class MotionSensorServiceDefaultSetPathSensorDeviceSettingsDevices1(
    private val sensor: DeviceModel
) :
    (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel) = device.path == sensor.path
}
