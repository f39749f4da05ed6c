/*
 * Lists HVAC setups: six conventional ones by heat/cool stage count and three heat pumps by pump
 * and aux stage count.
 */
package com.selrono.oneapp.domain.devices.thermostat

enum class ThermostatSystemType {
    OneStageHeat,
    OneStageCool,
    OneStageHeatAndCool,
    TwoStageHeat,
    TwoStageCool,
    TwoStageHeatAndCool,

    OneStageHeatPumpWithAux,
    TwoStageHeatPumpWithAux,
    TwoStageHeatPumpWithTwoAux;

    companion object {
        /**
         * Only conventional types that include heating; the two cool-only types are in neither
         * set.
         */
        val conventionalHeatingTypes = setOf(
            OneStageHeat,
            OneStageHeatAndCool,
            TwoStageHeat,
            TwoStageHeatAndCool
        )

        val heatPumpTypes = setOf(
            OneStageHeatPumpWithAux,
            TwoStageHeatPumpWithAux,
            TwoStageHeatPumpWithTwoAux
        )
    }
}
