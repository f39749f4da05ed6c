/*
 * Looks up a device by id in the given location snapshot and returns its stored path, throwing
 * GEError with DeviceDoesNotExist when the snapshot holds no such device.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath

internal class GroupServiceDefaultRemoveDeviceFromGroup3(
    private val deviceId: DeviceId,
) : suspend (LocationSnapshot) -> DevicePath {
    override suspend fun invoke(snapshot: LocationSnapshot): DevicePath {
        val device = snapshot.getDevice(deviceId)
        // A missing device becomes an exception, never a null path.
        return device?.path
            ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
    }
}
