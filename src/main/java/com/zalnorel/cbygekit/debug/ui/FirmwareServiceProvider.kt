/*
 * Gives debug UI code a lambda that reads GEManager's firmware service when invoked.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.services.firmware.FirmwareService

internal val firmwareServiceProvider: () -> FirmwareService = { GEManager.firmwareService }
