/*
 * Converts the domain thermostat work status into the kit's work status, with one case for each of
 * the three domain values. The when has no else, so a new status fails to compile until it is
 * mapped.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus

import javax.inject.Inject

/**
 * The kit type is written out in full because the imported domain ThermostatWorkStatus has the
 * same simple name.
 */
class ThermostatWorkStatusToGEThermostatWorkStatusMapper @Inject constructor() : Mapper<ThermostatWorkStatus, com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatWorkStatus> {

    override suspend fun map(from: ThermostatWorkStatus): com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatWorkStatus {
        return when(from) {
            // Off is the only status whose target name differs; it becomes NONE.
            ThermostatWorkStatus.Off -> com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatWorkStatus.NONE
            ThermostatWorkStatus.Heating -> com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatWorkStatus.HEATING
            ThermostatWorkStatus.Cooling -> com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatWorkStatus.COOLING
        }
    }
}
