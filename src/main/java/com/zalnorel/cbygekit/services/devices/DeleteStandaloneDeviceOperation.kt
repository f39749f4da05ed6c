/*
 * Deletes a standalone device inside a location transaction, but only after the location is found
 * and its access level allows DELETE_DEVICE.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result

internal suspend fun DeviceServiceDefault.deleteStandaloneDeviceOperation(
    locationId: LocationId,
    id: StandaloneDeviceId
): Result<Unit, GEError> {
    return operationManager.transaction(locationId) { snapshot ->
        val location = locationService.getLocation(locationId)
            ?: throw GEError(GEErrorCode.LocationNotFound)

        // Checked before any snapshot change, so a denied request leaves the snapshot untouched.
        if (!AccessLevel.checkPermission(location.accessLevel, Permission.DELETE_DEVICE)) {
            DeviceServiceDefault.log.e { "Delete failed - Permission Denied." }
            throw GEError(GEErrorCode.PermissionDenied)
        }

        snapshot.deleteStandaloneDevice(id)
    }
}
