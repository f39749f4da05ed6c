/*
 * Holds the heat type screen's state, which starts with nothing chosen; each heat type change
 * replaces only selectedFurnaceType through updateState.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.model.FurnaceType
import javax.inject.Inject

class HeatTypeViewModel @Inject constructor() : BaseViewModel<HeatTypeViewState, Unit>(HeatTypeViewState()) {

    fun onHeatTypeChanged(furnaceType: FurnaceType) {
        updateState { copy(selectedFurnaceType = furnaceType) }
    }
}
