/*
 * Builds descriptive text for a remove-device-from-group call from its group id, device id and
 * result.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.github.michaelbull.result.Result

internal class GroupServiceDefaultRemoveDeviceFromGroupMessage(
    private val id: GroupId,
    private val deviceId: DeviceId,
    private val result: Result<Unit, GEError>,
) : () -> String {
    override fun invoke(): String {
        // The result is interpolated as is, so success and error outcomes both appear.
        return "removeDeviceFromGroup = $id, deviceId = $deviceId, " +
            "res = $result"
    }
}
