/*
 * Supplies GEManager's thermostat service, reading the property anew on every invocation.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService

internal object ThermostatServiceProvider : () -> ThermostatService {
    override fun invoke() = GEManager.thermostatService
}
