/*
 * Passes each device list, with the stored filter, to DeviceServiceDefault.trace as an
 * ObserveDevicesLogMessage function object rather than a finished string.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal class ObserveDevicesLogger(private val filter: DeviceFilter) {

    suspend operator fun invoke(devices: List<DeviceModel>) {
        DeviceServiceDefault.trace.d(
            ObserveDevicesLogMessage(filter, devices)
        )
    }
}
