/*
 * Builds, when invoked, a message naming the schedule and the path it is written to.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class WriteScheduleToPathMessage(
    private val schedule: SensorSchedule2,
    private val path: DevicePath
) : () -> String by({ "Writing sensor schedule = $schedule to path = $path" })
