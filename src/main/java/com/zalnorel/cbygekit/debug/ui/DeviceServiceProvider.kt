/*
 * Supplies debug UI code with GEManager's default device service, read each time the lambda runs.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault

internal val deviceServiceProvider: () -> DeviceServiceDefault = { GEManager.deviceServiceDefault }
