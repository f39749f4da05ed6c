/*
 * Screen state for the valve type step; selectedValveType stays null until onValveTypeChanged sets
 * it.
 */
package com.selrono.oneapp.commissioning.thermostat.valvetype

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.model.ChangeoverValveType

data class ValveTypeViewState(
    val selectedValveType: ChangeoverValveType? = null
) : BaseViewState
