/*
 * When O is among the selected wires, this rule reports OB as a wire that must be disabled.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleO: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.O)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.OB)
    }
}
