/*
 * Wraps the outcome of adding a device to a group as a function that returns log text, so the
 * string is built only when invoked.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.github.michaelbull.result.Result

internal class AddDeviceToGroupLog(
    private val id: GroupId,
    private val device: DeviceModel,
    private val result: Result<Unit, GEError>
) : () -> String {
    /**
     * Each interpolated value contributes its own toString.
     */
    override fun invoke(): String {
        return "addDeviceToGroup = $id, device = $device, res = $result"
    }
}
