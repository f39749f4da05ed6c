/*
 * Debug action that hands the manager to the shared thermostat debug preset setup.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.setupThermostatDebugPreset
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager

suspend fun runThermostatDebugPreset(manager: DeviceDataPointManager) {
    setupThermostatDebugPreset(manager)
}
