/*
 * Inserts a device into the location snapshot under a group's path, carrying over the motion
 * sensor settings of a device already on that path.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal suspend fun LocationSnapshot.addDeviceToGroup(
    gsd: GroupServiceDefault,
    id: GroupId,
    device: DeviceModel
) {
    // Devices match only by equality with this path, so only devices already in this group supply
    // settings; if several match, the first one returned wins.
    val groupPath = DevicePath.Group(id)
    // Retrieve the MotionSensorSettings for that Group if set, else set to the default value
    val motionSensorSetting =
        gsd.deviceService().getDevices(id.locationId) { it.path == groupPath }.firstOrNull()
            ?.motionSensorSettings ?: MotionSensorSettings.DEFAULT
    insertDevice(
        device.copy(
            path = groupPath,
            motionSensorSettings = motionSensorSetting
        )
    )
}
