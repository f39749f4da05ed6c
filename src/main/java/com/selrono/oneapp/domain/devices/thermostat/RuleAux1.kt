/*
 * Wire rule: once Aux1 is among the selected wires, W, W1, WE and E become disabled.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleAux1 : ThermostatWireRule {
    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.Aux1)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        // The returned set does not depend on selectedWires.
        return setOf(
            ThermostatWire.W,
            ThermostatWire.W1,
            ThermostatWire.WE,
            ThermostatWire.E
        )
    }
}
