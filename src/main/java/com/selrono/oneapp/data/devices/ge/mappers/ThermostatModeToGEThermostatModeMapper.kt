/*
 * Converts the domain thermostat mode to the kit's thermostat mode by matching each of the six
 * constants to the one with the same name. The when has no else, so adding a domain mode breaks
 * compilation until it is mapped here.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.ThermostatMode

import javax.inject.Inject

class ThermostatModeToGEThermostatModeMapper @Inject constructor() : Mapper<ThermostatMode, com.zalnorel.cbygekit.foundation.model.ThermostatMode> {

    /**
     * The kit type is written out in full because the imported domain ThermostatMode has the same
     * simple name.
     */
    override suspend fun map(from: ThermostatMode) : com.zalnorel.cbygekit.foundation.model.ThermostatMode {
        return when(from) {
            ThermostatMode.OFF -> com.zalnorel.cbygekit.foundation.model.ThermostatMode.OFF
            ThermostatMode.HEAT -> com.zalnorel.cbygekit.foundation.model.ThermostatMode.HEAT
            ThermostatMode.COOL -> com.zalnorel.cbygekit.foundation.model.ThermostatMode.COOL
            ThermostatMode.AUTO -> com.zalnorel.cbygekit.foundation.model.ThermostatMode.AUTO
            ThermostatMode.ECO -> com.zalnorel.cbygekit.foundation.model.ThermostatMode.ECO
            ThermostatMode.EMERGENCY -> com.zalnorel.cbygekit.foundation.model.ThermostatMode.EMERGENCY
        }
    }

}
