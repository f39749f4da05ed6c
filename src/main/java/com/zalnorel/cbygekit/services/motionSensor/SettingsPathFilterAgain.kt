/*
 * Exact-path predicate like SettingsPathFilter: a device matches only when its path equals the
 * given path.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class SettingsPathFilterAgain(private val path: DevicePath) : (DeviceModel) -> Boolean by({ it.path == path })
