/*
 * Wire rule that disables X whenever C is selected. The result ignores every other selected wire.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleC : ThermostatWireRule {
    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.C)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.X)
    }
}
