package com.selrono.oneapp.control.thermostat.schedule

import android.os.Parcelable
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * What the setpoint editor edits: the thermostat, the schedule mode, and the key of an existing
 * setpoint (null to add a new one).
 */
@Parcelize
data class EditThermostatScheduleSetpointArgs(
    val deviceId: DeviceIdParcel,
    val mode: ThermostatMode,
    val key: @WriteWith<ThermostatScheduleSetpointKeyParceler> ThermostatScheduleSetpoint.Key?
) : Parcelable
