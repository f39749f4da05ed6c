/*
 * Formats the outcome of adding a standalone device to a group as log text built lazily on invoke,
 * from the group id, device and result captured at construction.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.github.michaelbull.result.Result

internal class AddStandaloneDeviceToGroupLog(
    private val id: GroupId,
    private val device: StandaloneDeviceModel,
    private val result: Result<Unit, GEError>
) : () -> String {
    override fun invoke(): String {
        return "addStandaloneDeviceToGroup = $id, device = $device, res = $result"
    }
}
