/*
 * Holds a filter and device list and formats the observeDevices log text only when invoked.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal class ObserveDevicesLogMessage(
    private val filter: DeviceFilter,
    private val devices: List<DeviceModel>
) : () -> String {

    override fun invoke(): String =
        "observeDevices: filter = $filter devices = $devices"
}
