/*
 * Builds, when invoked, a message naming a device that lacks the motion role.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceId

internal class SettingsMissingMotionRoleMessage(
    private val id: DeviceId
) : () -> String by({ "Device = $id doesn't have motion role" })
