/*
 * This rule applies once exactly two power wires are selected. It then disables the remaining
 * power wires, and the selection is valid only with exactly two heating or ST1 cooling wires.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleTwoPowerWire: ThermostatWireRule {

    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        val wireCount = selectedWires.intersect(ThermostatWire.powerWires).count()
        return wireCount == 2
    }

    override fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean {
        // Each selected wire is counted once, even if it belongs to both groups.
        val wireCount = selectedWires.count {
            ThermostatWire.heatingWires.contains(it)
                    || ThermostatWire.st1CoolingWires.contains(it)
        }
        return wireCount == 2
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        return ThermostatWire.powerWires.filter { !selectedWires.contains(it) }.toSet()
    }
}
