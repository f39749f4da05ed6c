/*
 * Holds the climate view's Display or Control state, which starts at Display, and switches it
 * through updateMode. The Factory builds each instance with a fresh default state.
 */
package com.selrono.oneapp.control.thermostat.climate

import com.selrono.oneapp.BaseViewModel
import javax.inject.Inject

class ThermostatClimateViewModel(initialState: ThermostatClimateViewState) :
    BaseViewModel<ThermostatClimateViewState, Unit>(initialState) {

    fun updateMode(mode: ThermostatClimateMode) {
        updateState { copy(mode = mode) }
    }

    class Factory @Inject constructor() {
        fun create(): ThermostatClimateViewModel {
            return ThermostatClimateViewModel(ThermostatClimateViewState())
        }
    }
}
