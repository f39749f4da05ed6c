/*
 * Predicate that accepts devices whose path equals a subgroup path built from the subgroup's id; a
 * new DevicePath.Subgroup is made on every call, so matching rests on its equality, not identity.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.groups.SubgroupModel

internal class MotionSensorServiceDefaultSubgroupSensorSubgroupDevices1(
    private val subgroup: SubgroupModel
) :
    (DeviceModel) -> Boolean {
    override fun invoke(device: DeviceModel) = device.path == DevicePath.Subgroup(subgroup.id)
}
