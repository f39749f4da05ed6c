package com.selrono.oneapp.domain.devices.thermostat

/**
 * A ST1 Thermostat must have at least 1 heating or cooling wire.
 */
object RuleHeatingCooling: ThermostatWireRule {

    override fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean {
        // Empty selections, or ones holding neither an ST1 heating nor an ST1 cooling wire, fail.
        return selectedWires.intersect(ThermostatWire.st1HeatingWires + ThermostatWire.st1CoolingWires).isNotEmpty()
    }
}
