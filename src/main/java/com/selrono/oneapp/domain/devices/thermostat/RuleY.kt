/*
 * Selecting Y disables Y1. RuleY1 does the reverse, so the two wires exclude each other.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleY: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.Y)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.Y1)
    }
}
