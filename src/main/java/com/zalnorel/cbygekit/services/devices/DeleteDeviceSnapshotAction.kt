/*
 * Deletes a device and every related entry from a location snapshot and returns the removed
 * device's model. It first resolves the location and checks that its access level grants
 * DELETE_DEVICE, logging and throwing PermissionDenied otherwise. It then looks up the device,
 * records its mesh address assignment when one is given, and deletes every snapshot entry that
 * shares the device's mainDeviceId.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId

internal class DeleteDeviceSnapshotAction(
    private val deviceService: DeviceServiceDefault,
    private val locationId: LocationId,
    private val deviceId: DeviceId,
    private val deviceAddress: MeshAddress?
) : suspend (LocationSnapshot) -> DeviceModel {

    override suspend fun invoke(snapshot: LocationSnapshot): DeviceModel {
        val location = deviceService.locationService.getLocation(locationId)
            ?: throw GEError(GEErrorCode.LocationNotFound)

        if (!AccessLevel.checkPermission(location.accessLevel, Permission.DELETE_DEVICE)) {
            val logger = DeviceServiceDefault.log
            val tag = logger.tag
            if (logger.isLoggable(tag, LogLevel.ERROR)) {
                // Nothing is logged when formatMessage yields null.
                logger.formatMessage("Remove Device failed - Permission Denied.", null)?.let {
                    logger.log(LogLevel.ERROR, tag, it, null)
                }
            }
            throw GEError(GEErrorCode.PermissionDenied)
        }

        // This runs after the permission check, so a caller without permission gets
        // PermissionDenied even for a device that does not exist.
        val deviceModel = snapshot.devices[deviceId] ?: throw GEError(GEErrorCode.DeviceDoesNotExist)

        if (deviceAddress != null) {
            deviceService.putAddressAssignment(
                deviceMac = deviceId.mac,
                locationId = locationId,
                address = deviceAddress,
                deviceType = deviceModel.type
            )
        }

        // The loop runs over a new filtered map rather than over snapshot.devices itself. The
        // device's own key has the same mainDeviceId, so it is deleted along with its siblings.
        snapshot.devices.filterKeys { it.mainDeviceId == deviceId.mainDeviceId }.forEach { snapshot.deleteDevice(it.key) }

        return deviceModel
    }
}
