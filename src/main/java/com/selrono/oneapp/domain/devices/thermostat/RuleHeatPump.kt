/*
 * Applies when O, B or OB is selected. Such a selection is valid only if it also contains a wire
 * from st1CoolingWires.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleHeatPump : ThermostatWireRule {
    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        val hasReversingValveWire = selectedWires.intersect(
            setOf(
                ThermostatWire.O,
                ThermostatWire.B,
                ThermostatWire.OB
            )
        ).isNotEmpty()
        return hasReversingValveWire
    }

    override fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean {
        // Stops at the first wire found in st1CoolingWires. An empty selection returns false.
        for (wire in selectedWires) {
            if (ThermostatWire.st1CoolingWires.contains(wire)) return true
        }
        return false
    }
}
