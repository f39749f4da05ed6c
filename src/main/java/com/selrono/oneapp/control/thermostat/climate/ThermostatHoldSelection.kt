/*
 * A hold status paired with whether its radio button row is shown as selected.
 */
package com.selrono.oneapp.control.thermostat.climate

import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus

internal data class ThermostatHoldSelection(
    val status: ThermostatHoldStatus,
    val selected: Boolean
)
