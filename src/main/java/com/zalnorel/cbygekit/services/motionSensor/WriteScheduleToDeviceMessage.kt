/*
 * Builds, when invoked, a message naming the schedule, target path and device; the text is formed
 * only when the function is called.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class WriteScheduleToDeviceMessage(
    private val schedule: SensorSchedule2,
    private val path: DevicePath,
    private val id: DeviceId
) : () -> String by({ "Writing sensor schedule = $schedule to path = $path for device = $id" })
