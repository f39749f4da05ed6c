/*
 * Holds the thermostat hold choice as first loaded and as currently picked, plus a loading flag.
 */
package com.selrono.oneapp.control.thermostat.climate

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus

data class ThermostatHoldsViewState(
    val initialSelection: ThermostatHoldStatus? = null,

    val currentSelection: ThermostatHoldStatus? = null,

    val loading: Boolean = false
): BaseViewState {

    /**
     * Compared by identity and computed once at construction; each copy() builds a new instance
     * and so recomputes it.
     */
    val isModified: Boolean = initialSelection !== currentSelection

}
