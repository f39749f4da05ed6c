/*
 * Holds the thermostat control screen's state as an async device list plus a selected id. The
 * selected device, device count, hold status and mode are derived from these in property
 * initializers when the object is built. Schedule setpoints and device time are carried as
 * nullable fields that default to null.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.value
import java.time.LocalDateTime

data class ThermostatControlViewState(
    val selectedDeviceId: DeviceId,
    val devices: Async<List<Device>, Throwable> = Loading,
    val activeScheduleSetpoint: ThermostatScheduleSetpoint? = null,
    val nextScheduleSetpoint: ThermostatScheduleSetpoint? = null,
    val deviceTime: LocalDateTime? = null
) : BaseViewState {
    /**
     * Falls back to 0 whenever devices.value yields null.
     */
    val deviceCount = devices.value?.count() ?: 0

    // The selected device resolved from the device list; fails if it is not in a loaded list.
    val device: Async<Device, Throwable> = when (devices) {
        is Success -> devices.value.firstOrNull { it.id == selectedDeviceId }?.let { Success(it) }
            ?: Fail(DeviceNotFound())
        is Fail -> devices
        is Uninitialized -> Uninitialized
        // Loading passes through unchanged, so a list that is still loading never reports
        // DeviceNotFound.
        Loading -> Loading
    }

    /**
     * Null when the device is unresolved or has no hold-status component.
     */
    val holdStatus: ThermostatHoldStatus? =
        device.value?.get(Component.ThermostatHoldStatus.Key)?.status

    /**
     * Null when the device is unresolved or has no mode component.
     */
    val mode: ThermostatMode? =
        device.value?.get(Component.ThermostatMode.Key)?.mode
}
