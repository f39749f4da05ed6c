/*
 * Builds descriptive text for a remove-device-from-subgroup call from its subgroup id, device id
 * and result.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.github.michaelbull.result.Result

private class GroupServiceDefaultRemoveDeviceFromSubgroupMessage(
    private val id: SubgroupId,
    private val deviceId: DeviceId,
    private val result: Result<Unit, GEError>,
) : () -> String {
    override fun invoke(): String {
        // The string is formatted only when invoke runs, not when the object is created.
        return "removeDeviceFromSubgroup id = $id, deviceId = $deviceId, " +
            "res = $result"
    }
}
