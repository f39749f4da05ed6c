/*
 * Selecting W1 disables W, WE, Aux1 and E. Together with RuleW and RuleWE, each of W, W1 and WE
 * shuts out the other two.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleW1: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.W1)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(
            ThermostatWire.W, ThermostatWire.WE, ThermostatWire.Aux1, ThermostatWire.E
        )
    }

}
