/*
 * Builds the log text for a filtered device fetch, formatted only when invoke is called.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.github.michaelbull.result.Result

internal class FetchDevicesLogMessage(
    private val filter: DeviceFilter,
    private val result: Result<List<DeviceModel>, GEError>
) : () -> String {

    override fun invoke(): String = "fetchDevices: filter = $filter devices = $result"
}
