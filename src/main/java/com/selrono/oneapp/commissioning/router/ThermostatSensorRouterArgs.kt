/*
 * Parcelable router input; a null deviceId means the user must select a thermostat.
 */
package com.selrono.oneapp.commissioning.router

import com.selrono.oneapp.devices.DeviceIdParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThermostatSensorRouterArgs(
    val deviceId: DeviceIdParcel? = null
) : CommissioningRouterArgs
