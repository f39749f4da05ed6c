/*
 * Applies a transform to a device stored in a location snapshot and returns the saved result.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal class UpdateDeviceAction(
    private val deviceId: DeviceId,
    val action: (DeviceModel) -> DeviceModel?
) {
    suspend operator fun invoke(db: LocationSnapshot): DeviceModel {
        val device = db.getDevice(deviceId) ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
        // A null from action means no change: nothing is inserted and the stored device is
        // returned.
        val newDevice = action(device) ?: return device
        db.insertDevice(newDevice)
        return newDevice
    }
}
