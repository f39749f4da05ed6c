/*
 * Applies when C or X is selected together with O or B, and then disables whichever of O and B is
 * still unselected.
 */
package com.selrono.oneapp.domain.devices.thermostat

object RuleCommonWire : ThermostatWireRule {
    override fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean {
        val hasCommonWire = selectedWires.intersect(
            setOf(
                ThermostatWire.C,
                ThermostatWire.X
            )
        ).isNotEmpty()
        val hasReversingValveWire = selectedWires.intersect(
            setOf(
                ThermostatWire.O,
                ThermostatWire.B
            )
        ).isNotEmpty()

        return hasCommonWire && hasReversingValveWire
    }

    override fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> {
        // Example: selecting C and O disables only B, while selecting X, O and B disables nothing,
        // since subtract removes both.
        return setOf(
            ThermostatWire.O,
            ThermostatWire.B
        ).subtract(selectedWires)
    }
}
