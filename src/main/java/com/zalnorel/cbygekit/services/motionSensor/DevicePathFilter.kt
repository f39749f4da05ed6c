/*
 * Predicate that matches devices at the given path; a group path also matches every device whose
 * subgroup belongs to that group.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class DevicePathFilter(
    private val path: DevicePath
) : (DeviceModel) -> Boolean by({
    it.path == path || path is DevicePath.Group && it.path is DevicePath.Subgroup && it.path.subgroupId.groupId == path.groupId
})
