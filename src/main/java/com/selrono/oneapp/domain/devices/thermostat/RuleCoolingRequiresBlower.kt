/*
 * Applies when the selection includes any wire in ThermostatWire.st1CoolingWires, and then accepts
 * the selection only if G is also chosen.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleCoolingRequiresBlower : ThermostatWireRule {
    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        val hasCoolingWire = selectedWires.intersect(ThermostatWire.st1CoolingWires).isNotEmpty()
        return hasCoolingWire
    }

    override fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.G)
    }
}
