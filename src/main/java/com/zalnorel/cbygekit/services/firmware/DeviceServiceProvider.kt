package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault

/**
 * DeviceServiceProvider.kt supplies the DeviceServiceDefault from GEManager for the lazy device service.
 */
private val DeviceServiceProvider: () -> DeviceServiceDefault = {
  GEManager.deviceServiceDefault
}
