/*
 * A selection is valid only when it holds one or two power wires; none, or three or more, fails.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RulePowerWire: ThermostatWireRule {

    override fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean {
        val wireCount = selectedWires.intersect(ThermostatWire.powerWires).count()
        return wireCount in 1..2
    }
}
