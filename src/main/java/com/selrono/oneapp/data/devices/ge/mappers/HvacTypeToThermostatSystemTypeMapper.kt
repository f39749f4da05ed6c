/*
 * Translates the device kit's HVAC type codes into the domain thermostat system type, returning
 * null when the kit reports no system.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.HvacType
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType
import javax.inject.Inject

class HvacTypeToThermostatSystemTypeMapper @Inject constructor() : Mapper<HvacType, ThermostatSystemType?> {

    /**
     * There is no else branch, so the cases must cover every kit code; a new code fails to compile
     * until it is mapped here.
     */
    override suspend fun map(from: HvacType): ThermostatSystemType? = when (from) {
        HvacType.CO1 -> ThermostatSystemType.OneStageCool
        HvacType.HE1 -> ThermostatSystemType.OneStageHeat
        HvacType.HC1 -> ThermostatSystemType.OneStageHeatAndCool
        HvacType.HP1 -> ThermostatSystemType.OneStageHeatPumpWithAux
        HvacType.HP2 -> ThermostatSystemType.TwoStageHeatPumpWithAux
        HvacType.HPA -> ThermostatSystemType.TwoStageHeatPumpWithTwoAux
        HvacType.CO2 -> ThermostatSystemType.TwoStageCool
        HvacType.HE2 -> ThermostatSystemType.TwoStageHeat
        HvacType.HC2 -> ThermostatSystemType.TwoStageHeatAndCool
        // NONE is the only code that produces null, so callers must handle a missing system type.
        HvacType.NONE -> null
    }
}
