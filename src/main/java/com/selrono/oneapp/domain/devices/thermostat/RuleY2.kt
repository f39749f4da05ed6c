/*
 * When Y2 is selected, the selection is valid only if it also holds Y or Y1; either one is enough.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleY2: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.Y2)
    }

    override fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.intersect(setOf(ThermostatWire.Y, ThermostatWire.Y1)).isNotEmpty()
    }
}
