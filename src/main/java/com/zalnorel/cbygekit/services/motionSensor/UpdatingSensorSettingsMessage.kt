/*
 * Builds, when invoked, a message with the settings and the ids of the target devices, mapped at
 * each call.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal class UpdatingSensorSettingsMessage(
    private val settings: MotionSensorSettings,
    private val devices: List<DeviceModel>
) : () -> String by({ "Updating sensor settings = $settings for devices ${devices.map { it.id }}" })
