/*
 * Reinterprets the SDK thermostat run mode as a domain hold status, where permanent and temporary
 * run modes become holds of the same kind.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode as GEThermostatRunMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus
import javax.inject.Inject

class GEThermostatRunModeToThermostatHoldStatusMapper @Inject constructor() :
    Mapper<GEThermostatRunMode, ThermostatHoldStatus> {

    override suspend fun map(from: GEThermostatRunMode): ThermostatHoldStatus =
        when (from) {
            GEThermostatRunMode.PERMANENT -> ThermostatHoldStatus.Permanent
            GEThermostatRunMode.TEMPORARY -> ThermostatHoldStatus.Temporary
            // Running on the schedule means no hold is active, so SCHEDULE maps to Off rather than
            // to a third kind of hold.
            GEThermostatRunMode.SCHEDULE -> ThermostatHoldStatus.Off
        }
}
