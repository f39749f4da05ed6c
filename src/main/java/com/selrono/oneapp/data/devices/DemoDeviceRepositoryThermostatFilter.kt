/*
 * Predicate that keeps only devices classified as Thermostat; it holds no state, so a single
 * object serves every caller.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification

internal object DemoDeviceRepositoryThermostatFilter : Function1<Device, Boolean> {
    override fun invoke(device: Device): Boolean = device.classification == DeviceClassification.Thermostat
}
