/*
 * Translates the library's thermostat work status into the app's domain work status, one constant
 * to one constant, with no state kept between calls.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatWorkStatus
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus as DeviceModelThermostatWorkStatus
import javax.inject.Inject

/**
 * Implementation of [Mapper] to map a GE thermostat work status to
 * a Savant thermostat work status.
 */
class GEThermostatWorkStatusToThermostatWorkStatusMapper @Inject constructor () : Mapper<ThermostatWorkStatus, DeviceModelThermostatWorkStatus> {
    override suspend fun map(from: ThermostatWorkStatus): DeviceModelThermostatWorkStatus {

        // The when has no else branch, so it must cover every library constant; a new constant
        // would stop this from compiling instead of mapping silently.
        return when (from) {
            // NONE, meaning neither heating nor cooling is running, is shown as Off.
            ThermostatWorkStatus.NONE -> DeviceModelThermostatWorkStatus.Off
            ThermostatWorkStatus.HEATING -> DeviceModelThermostatWorkStatus.Heating
            ThermostatWorkStatus.COOLING -> DeviceModelThermostatWorkStatus.Cooling
        }
    }
}
