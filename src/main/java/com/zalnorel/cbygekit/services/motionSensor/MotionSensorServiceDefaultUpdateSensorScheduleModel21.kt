/*
 * Builds, only when invoked, a message listing the given sensor schedules and the path they are
 * updated in.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.groups.SensorScheduleModel

internal class MotionSensorServiceDefaultUpdateSensorScheduleModel21(
    private val schedules: List<SensorScheduleModel>,
    private val path: DevicePath
) : () -> String {
    /**
     * joinToString uses its default comma-and-space separator; an empty list leaves nothing
     * between the equals sign and "in path".
     */
    override fun invoke() = "Updating sensor schedule = ${
        schedules.joinToString(transform = MotionSensorServiceDefaultUpdateSensorScheduleModel211)
    } in path $path"
}
