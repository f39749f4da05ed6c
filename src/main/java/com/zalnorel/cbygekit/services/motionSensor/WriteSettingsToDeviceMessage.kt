/*
 * Builds, when invoked, a message naming the settings, target path and device; the text is formed
 * only when the function is called.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class WriteSettingsToDeviceMessage(
    private val settings: MotionSensorSettings,
    private val path: DevicePath,
    private val id: DeviceId
) : () -> String by({ "Writing sensor settings = $settings to path = $path for device = $id" })
