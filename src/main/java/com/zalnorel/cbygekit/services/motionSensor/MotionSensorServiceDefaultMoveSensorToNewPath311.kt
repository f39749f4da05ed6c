/*
 * Builds, only when invoked, a message saying settings and schedule are not written to a subgroup
 * because it already has a motion sensor, shown by that sensor's id.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.groups.SubgroupModel

private class MotionSensorServiceDefaultMoveSensorToNewPath311(
    private val subgroup: SubgroupModel,
    private val subgroupSensor: DeviceModel
) : () -> String {
    override fun invoke() =
        "Skip writing sensor settings and schedule to a subgroup = $subgroup, because it already has a motion sensor ${subgroupSensor.id}"
}
