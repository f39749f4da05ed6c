/*
 * Exact-path predicate like SchedulePathFilter: a device matches only when its path equals the
 * given path.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class SchedulePathFilterAgain(private val path: DevicePath) : (DeviceModel) -> Boolean by({ it.path == path })
