/*
 * This rule applies only when both O and B are selected. It then reports OB, C and X as wires to
 * disable.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleOAndB: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.O)
                && selectedWires.contains(ThermostatWire.B)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.OB, ThermostatWire.C, ThermostatWire.X)
    }
}
