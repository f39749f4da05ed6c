/*
 * Immutable state with one field, the climate mode, which defaults to Display.
 */
package com.selrono.oneapp.control.thermostat.climate

import com.selrono.oneapp.BaseViewState

data class ThermostatClimateViewState(
    val mode: ThermostatClimateMode = ThermostatClimateMode.Display
) : BaseViewState
