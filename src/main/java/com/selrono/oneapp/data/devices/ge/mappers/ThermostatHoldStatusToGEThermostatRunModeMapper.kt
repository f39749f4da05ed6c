/*
 * Translates the domain hold status into the kit's run mode, one constant per status. The when has
 * no else, so a new hold status will not compile until it is mapped.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus

import javax.inject.Inject

class ThermostatHoldStatusToGEThermostatRunModeMapper @Inject constructor() : Mapper<ThermostatHoldStatus, com.zalnorel.cbygekit.foundation.model.ThermostatRunMode> {

    override suspend fun map(from: ThermostatHoldStatus): com.zalnorel.cbygekit.foundation.model.ThermostatRunMode {
        return when(from) {
            // Off has no run mode of the same name and maps to SCHEDULE.
            ThermostatHoldStatus.Off -> ThermostatRunMode.SCHEDULE
            ThermostatHoldStatus.Temporary -> ThermostatRunMode.TEMPORARY
            ThermostatHoldStatus.Permanent -> ThermostatRunMode.PERMANENT
        }
    }
}
