/*
 * Function object that accepts a device only when its classification is Thermostat, so it can be
 * passed directly as a filter predicate.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification

internal object ThermostatDevicePredicate : (Device) -> Boolean {
    override fun invoke(device: Device): Boolean = device.classification == DeviceClassification.Thermostat
}
