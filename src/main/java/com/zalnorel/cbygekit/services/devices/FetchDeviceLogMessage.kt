/*
 * Builds the log text for a single-device fetch as a function object, so the string is formatted
 * only when invoke is called.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.github.michaelbull.result.Result

internal class FetchDeviceLogMessage(
    private val deviceId: DeviceId,
    private val result: Result<DeviceModel, GEError>
) : () -> String {

    override fun invoke(): String = "fetchDevice: id = $deviceId, device = $result"
}
