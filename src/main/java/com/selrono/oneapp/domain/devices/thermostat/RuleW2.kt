/*
 * When W2 is selected, this rule disables Aux2. The selection is then valid only if it also holds
 * at least one wire from the heating group.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleW2: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.contains(ThermostatWire.W2)
    }

    override fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean {
        return selectedWires.intersect(ThermostatWire.heatingWires).isNotEmpty()
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return setOf(ThermostatWire.Aux2)
    }
}
