/*
 * Heat type screen state; null means no furnace type picked yet.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.model.FurnaceType

data class HeatTypeViewState(
    val selectedFurnaceType: FurnaceType? = null
) : BaseViewState
