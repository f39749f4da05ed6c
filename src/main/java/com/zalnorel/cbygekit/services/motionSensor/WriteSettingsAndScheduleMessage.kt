/*
 * Builds, when invoked, a message naming the path receiving both settings and schedule.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class WriteSettingsAndScheduleMessage(
    private val path: DevicePath
) : () -> String by({ "Writing sensor settings and schedule to path = $path" })
