/*
 * Describes an HVAC setup in one of two shapes: a conventional system with heating and cooling
 * stage counts, or a heat pump with pump and auxiliary heat stage counts; both carry a system type
 * and power line count.
 */
package com.selrono.oneapp.domain.devices.thermostat

/**
 * Metadata describing the HVAC system capabilities.
 */
sealed class ThermostatSystemMetadata(open val systemType: ThermostatSystemType, open val powerLineCount: Int) {

    data class ConventionalSystemMetadata(
        override val systemType: ThermostatSystemType,
        override val powerLineCount: Int,
        val heatingStages: Int,
        val coolingStages: Int
    ) : ThermostatSystemMetadata(systemType, powerLineCount)

    /**
     * Nothing here ties systemType to the subclass, so keeping a heat pump type with this variant
     * rests with whoever builds it.
     */
    data class HeatPumpSystemMetadata(
        override val systemType: ThermostatSystemType,
        override val powerLineCount: Int,
        val pumpStages: Int,
        val auxHeatStages: Int
    ) : ThermostatSystemMetadata(systemType, powerLineCount)
}
