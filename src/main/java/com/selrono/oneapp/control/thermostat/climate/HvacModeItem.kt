/*
 * A thermostat mode paired with whether its toggle row shows as on.
 */
package com.selrono.oneapp.control.thermostat.climate

import com.selrono.oneapp.domain.devices.model.ThermostatMode

internal data class HvacModeItem(
    val mode: ThermostatMode,
    val enabled: Boolean,
)
