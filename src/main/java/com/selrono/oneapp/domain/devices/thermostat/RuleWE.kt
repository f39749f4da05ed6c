/*
 * Selecting WE disables W, W1, Aux1 and E. RuleW and RuleW1 exclude the same set, each with its
 * own wire swapped in.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleWE: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.WE)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.W, ThermostatWire.W1, ThermostatWire.Aux1, ThermostatWire.E)
    }

}
