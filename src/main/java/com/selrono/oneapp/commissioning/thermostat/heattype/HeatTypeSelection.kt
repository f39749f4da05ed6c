/*
 * Pairs a furnace type with whether it is currently chosen.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype

import com.selrono.oneapp.domain.devices.model.FurnaceType

data class HeatTypeSelection(
    val furnaceType: FurnaceType,
    val selected: Boolean
)
