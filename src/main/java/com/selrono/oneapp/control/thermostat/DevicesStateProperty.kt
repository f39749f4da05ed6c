/*
 * Exposes the state's devices property, cast to an Async list of Device or Throwable, so generic
 * collectors can read it.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.Async
import com.selrono.oneapp.domain.devices.model.Device

import kotlin.reflect.KProperty1

@Suppress("UNCHECKED_CAST")
internal val DevicesStateProperty = ThermostatControlViewState::devices
        as KProperty1<ThermostatControlViewState, Async<List<Device>, Throwable>>
