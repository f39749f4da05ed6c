/*
 * When OB is selected, this rule disables O and B. It is the reverse of the exclusion that RuleO
 * and RuleOAndB make.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleOB: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.OB)
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.O, ThermostatWire.B)
    }

}
