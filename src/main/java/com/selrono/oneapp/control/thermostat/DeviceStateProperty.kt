/*
 * Exposes the state's device property, cast to an Async of Device or Throwable, for generic state
 * readers.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.Async
import com.selrono.oneapp.domain.devices.model.Device

import kotlin.reflect.KProperty1

@Suppress("UNCHECKED_CAST")
internal val DeviceStateProperty = ThermostatControlViewState::device as KProperty1<ThermostatControlViewState, Async<Device, Throwable>>
