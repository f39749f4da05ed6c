/*
 * Renames a standalone device by writing a renamed copy into the given location snapshot, but only
 * after a chain of checks. The checks run in order: the location exists, the caller has rename
 * permission, the new name is valid, the device exists and no device in the location has the name.
 * Each failed check throws a GEError with its own code.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.foundation.validateGEName
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err

internal suspend fun DeviceServiceDefault.renameStandaloneDeviceSnapshot(
    snapshot: LocationSnapshot,
    id: LocationId,
    newName: String,
    deviceId: StandaloneDeviceId
) {
    val location = locationService.getLocation(id) ?: throw GEError(GEErrorCode.LocationNotFound)
    if (!AccessLevel.checkPermission(location.accessLevel, Permission.RENAME_DEVICE)) {
        DeviceServiceDefault.log.e("Rename failed - Permission Denied.")
        throw GEError(GEErrorCode.PermissionDenied)
    }
    val validation = newName.validateGEName()
    // A validation error without a message becomes an empty string through orEmpty.
    if (validation is Err) throw GEError(GEErrorCode.FieldValidationError(validation.error.message.orEmpty()))
    val device = getStandaloneDevice(deviceId) ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
    // Returning before the duplicate scan keeps the device's own current name from being reported
    // as a clash.
    if (device.name == newName) return
    val sameNameExist = standaloneDeviceRepository.getForLocation(id)
        .any { it.name == newName }
    if (sameNameExist) throw GEError(GEErrorCode.EntityWithSameNameExist)
    // Only the name changes in the copy; every other field comes from the fetched device.
    snapshot.insertStandaloneDevice(device.copy(name = newName))
}
