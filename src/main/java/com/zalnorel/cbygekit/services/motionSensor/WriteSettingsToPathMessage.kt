/*
 * Builds, when invoked, a message naming the settings and the path they are written to.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class WriteSettingsToPathMessage(
    private val settings: MotionSensorSettings,
    private val path: DevicePath
) : () -> String by({ "Writing sensor settings = $settings to path = $path" })
