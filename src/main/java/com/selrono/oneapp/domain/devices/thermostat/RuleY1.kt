/*
 * Selecting Y1 disables Y, mirroring RuleY, so once either wire is picked the other is disabled.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleY1: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.Y1)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.Y)
    }
}
