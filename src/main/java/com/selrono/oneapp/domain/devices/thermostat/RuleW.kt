/*
 * Selecting W disables W1, WE, Aux1 and E. RuleW1 and RuleWE disable matching sets for their own
 * wires.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleW: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.W)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(
            ThermostatWire.W1, ThermostatWire.WE, ThermostatWire.Aux1, ThermostatWire.E
        )
    }

}
