/*
 * Pairs one changeover valve type with whether it is checked.
 */
package com.selrono.oneapp.commissioning.thermostat.valvetype

import com.selrono.oneapp.domain.devices.model.ChangeoverValveType

data class ValveTypeSelection(
    val valveType: ChangeoverValveType,
    val selected: Boolean
)
