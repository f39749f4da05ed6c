/*
 * Keeps the set of chosen wires and adds or removes a wire on each press, and the view state
 * derives the list and validity from that set.
 */
package com.selrono.oneapp.commissioning.thermostat.wires

import com.selrono.oneapp.BaseViewModel
import javax.inject.Inject

class ThermostatWiresViewModel : BaseViewModel<ThermostatWiresViewState, Unit>(ThermostatWiresViewState()) {

    fun onWirePressed(thermostatWireListItem: ThermostatWireListItem) {
        // The branch follows the pressed item's isSelected, so a selected wire is removed and any
        // other wire is added.
        if(thermostatWireListItem.isSelected)
            updateState { copy(selectedWires = selectedWires - thermostatWireListItem.wire) }
        else
            updateState { copy(selectedWires = selectedWires + thermostatWireListItem.wire) }
    }

    class Factory @Inject constructor() {
        fun create() = ThermostatWiresViewModel()
    }
}
