/*
 * Turns the set of selected wires into list items and a validity flag for the wire screen.
 */
package com.selrono.oneapp.commissioning.thermostat.wires

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire
import com.selrono.oneapp.domain.devices.thermostat.disabledWires
import com.selrono.oneapp.domain.devices.thermostat.isValid

data class ThermostatWiresViewState(val selectedWires: Set<ThermostatWire> = emptySet()): BaseViewState {
    /**
     * Built in ThermostatWire.wires order, this body property is left out of equals and copy but
     * is rebuilt for each new instance that copy creates.
     */
    val wires: List<ThermostatWireListItem> = ThermostatWire.wires.map{ wire ->
        ThermostatWireListItem(
            wire = wire,
            isSelected = selectedWires.contains(wire),
            isEnabled = selectedWires.disabledWires.contains(wire).not()
        )
    }
    /**
     * This is true only when selectedWires.isValid() accepts the current selection.
     */
    val isValidScheme = selectedWires.isValid()
}
