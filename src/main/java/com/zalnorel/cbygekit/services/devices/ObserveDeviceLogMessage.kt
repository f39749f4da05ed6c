/*
 * A function object that holds a device id and flow and formats the observeDevice log text only
 * when something invokes it.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import kotlinx.coroutines.flow.Flow

internal class ObserveDeviceLogMessage(
    private val deviceId: DeviceId,
    private val flow: Flow<DeviceModel>,
) : () -> String {

    override fun invoke(): String =
        "observeDevice: $deviceId = $deviceId device = $flow"
}
