/*
 * Builds the log text for a filtered standalone-device fetch, formatted only when invoke is called
 * on this function object.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.github.michaelbull.result.Result

internal class FetchStandaloneDevicesLogMessage(
    private val filter: DeviceFilter,
    private val result: Result<List<StandaloneDeviceModel>, GEError>
) : () -> String {

    override fun invoke(): String = "fetchDevices: filter = $filter devices = $result"
}
