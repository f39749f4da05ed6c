/*
 * Wire rule that disables OB whenever B is selected, returning the same one-wire set for any
 * selection containing B.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleB : ThermostatWireRule {
    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.B)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.OB)
    }
}
