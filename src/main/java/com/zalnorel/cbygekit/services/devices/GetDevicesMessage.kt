/*
 * On invocation, formats a filter, which prints as null when absent, and the device list into one
 * text line.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal class GetDevicesMessage(private val filter: DeviceFilter?, private val devices: List<DeviceModel>) : () -> String {

    override fun invoke() =
        "getDevices: filter = $filter devices = $devices"
}
