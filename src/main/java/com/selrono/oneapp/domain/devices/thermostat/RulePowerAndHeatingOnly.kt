/*
 * This rule applies when the selection has at least one power wire, at least one heating wire, and
 * no wires outside those two groups. Such a selection is valid only if it also contains G.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RulePowerAndHeatingOnly : ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.intersect(ThermostatWire.powerWires).isNotEmpty() &&
                selectedWires.intersect(ThermostatWire.heatingWires).isNotEmpty() &&
                selectedWires.subtract(ThermostatWire.powerWires+ThermostatWire.heatingWires).isEmpty()
    }

    override fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.G)
    }
}
