/*
 * When X is selected, C is disabled. RuleOAndB also disables both C and X once O and B are
 * selected.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleX: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.X)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.C)
    }

}
