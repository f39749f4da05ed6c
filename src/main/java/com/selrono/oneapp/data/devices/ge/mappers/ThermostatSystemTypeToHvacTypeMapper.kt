/*
 * Converts the domain thermostat system type into the kit's HVAC type through a fixed one-to-one
 * table of nine cases. The when has no else, so a new system type will not compile until it is
 * mapped.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.foundation.model.HvacType
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType

import javax.inject.Inject

class ThermostatSystemTypeToHvacTypeMapper @Inject constructor() : Mapper<ThermostatSystemType, HvacType> {

    override suspend fun map(from: ThermostatSystemType): HvacType  {
        return when (from) {
            ThermostatSystemType.OneStageCool -> HvacType.CO1
            ThermostatSystemType.OneStageHeat -> HvacType.HE1
            ThermostatSystemType.OneStageHeatAndCool -> HvacType.HC1
            ThermostatSystemType.OneStageHeatPumpWithAux -> HvacType.HP1
            ThermostatSystemType.TwoStageHeatPumpWithAux -> HvacType.HP2
            // This two-aux heat pump maps to HPA, the only target code here without a trailing
            // stage digit.
            ThermostatSystemType.TwoStageHeatPumpWithTwoAux -> HvacType.HPA
            ThermostatSystemType.TwoStageCool -> HvacType.CO2
            ThermostatSystemType.TwoStageHeat -> HvacType.HE2
            ThermostatSystemType.TwoStageHeatAndCool -> HvacType.HC2
        }
    }

}
