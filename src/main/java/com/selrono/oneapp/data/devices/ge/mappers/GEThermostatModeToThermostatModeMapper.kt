/*
 * Maps each of the six SDK thermostat modes, off, heat, cool, auto, eco and emergency, one to one
 * to the domain mode of the same name.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.ThermostatMode as GEThermostatMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import javax.inject.Inject

class GEThermostatModeToThermostatModeMapper @Inject constructor() :
    Mapper<GEThermostatMode, ThermostatMode> {

    /**
     * With no else branch, adding an SDK mode breaks compilation here instead of mapping it to
     * some default.
     */
    override suspend fun map(from: GEThermostatMode): ThermostatMode =
        when (from) {
            GEThermostatMode.OFF -> ThermostatMode.OFF
            GEThermostatMode.HEAT -> ThermostatMode.HEAT
            GEThermostatMode.COOL -> ThermostatMode.COOL
            GEThermostatMode.AUTO -> ThermostatMode.AUTO
            GEThermostatMode.ECO -> ThermostatMode.ECO
            GEThermostatMode.EMERGENCY -> ThermostatMode.EMERGENCY
        }
}
