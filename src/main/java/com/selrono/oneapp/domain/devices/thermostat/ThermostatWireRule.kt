package com.selrono.oneapp.domain.devices.thermostat

/**
 * One wiring constraint; by default it always applies, disables nothing and accepts any selection.
 */
interface ThermostatWireRule {
    fun isRuleApplicable(selectedWires: Set<ThermostatWire>): Boolean = true
    fun disabledWires(selectedWires: Set<ThermostatWire>): Set<ThermostatWire> = emptySet()
    fun isSelectionValid(selectedWires: Set<ThermostatWire>): Boolean = true
}
