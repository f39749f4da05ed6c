/*
 * Predicate that accepts a device only if its path is among the listed subgroup paths and its type
 * has a motion role per the service; the membership check runs first, and an empty list matches
 * nothing.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class MotionSensorServiceDefaultOrphanSubgroupObservers2(
    private val orphanSubgroupPaths: List<DevicePath.Subgroup>,
    private val service: MotionSensorServiceDefault
) : (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel) = device.path in orphanSubgroupPaths && with(service) { device.type.hasMotionRole() }
}
