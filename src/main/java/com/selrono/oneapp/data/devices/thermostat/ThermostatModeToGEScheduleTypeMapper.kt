/*
 * Translates a domain thermostat mode into the kit's schedule type and accepts only COOL, HEAT and
 * AUTO.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import javax.inject.Inject

class ThermostatModeToGEScheduleTypeMapper @Inject constructor() {
    /**
     * Any other mode throws IllegalArgumentException naming that mode, which also aborts the whole
     * schedule mapping that calls this.
     */
    fun map(from: ThermostatMode) = when (from) {
        ThermostatMode.COOL -> ThermostatScheduleType.COOL
        ThermostatMode.HEAT -> ThermostatScheduleType.HEAT
        ThermostatMode.AUTO -> ThermostatScheduleType.AUTO
        else -> throw IllegalArgumentException("Unsupported thermostat mode for schedule $from")
    }
}
