/*
 * Tracks the changeover valve type picked during thermostat commissioning, starting with no
 * selection.
 */
package com.selrono.oneapp.commissioning.thermostat.valvetype

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.model.ChangeoverValveType
import javax.inject.Inject

class ValveTypeViewModel @Inject constructor() : BaseViewModel<ValveTypeViewState, Unit>(ValveTypeViewState()) {
    fun onValveTypeChanged(valveType: ChangeoverValveType) {
        // Each call replaces any earlier choice with a new state copy.
        updateState { copy(selectedValveType = valveType) }
    }
}
