/*
 * Predicate matching only devices whose path equals the given one, with no subgroup expansion.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class SchedulePathFilter(private val path: DevicePath) : (DeviceModel) -> Boolean by({ it.path == path })
