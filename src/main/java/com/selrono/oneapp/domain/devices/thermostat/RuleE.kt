/*
 * Wire rule that disables W, W1, WE and Aux1 once E is selected. It mirrors RuleAux1, which
 * disables E when Aux1 is chosen.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleE : ThermostatWireRule {
    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.E)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(
            ThermostatWire.W,
            ThermostatWire.W1,
            ThermostatWire.WE,
            ThermostatWire.Aux1
        )
    }
}
