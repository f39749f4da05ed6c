package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.foundation.validateGEName
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.toErrorIfNull
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class DeviceServiceDefault(
    private val locationService: LocationServiceDefault,
    private val deviceRepository: DeviceRepository,
    private val operationManager: OperationManager,
) : DeviceService, DeviceStateManagerProvider {

    override suspend fun getDevice(deviceId: DeviceId): DeviceModel? {
        val device = deviceRepository.get(deviceId)
        trace.d { "getDevice $deviceId: $device" }
        return device
    }

    override fun observeDevice(deviceId: DeviceId): Flow<DeviceModel> {
        // This logs once when the flow is built, not per emission; filterNotNull then hides absent
        // devices from collectors instead of emitting null.
        return deviceRepository.observe(deviceId).also {
            trace.d { "observeDevice $deviceId: $it" }
        }.filterNotNull()
    }

    override suspend fun deleteDevice(
        locationId: LocationId, deviceId: DeviceId, allowDeleteUnreachable: Boolean
    ): Result<Unit, GEError> = run {
        log.i("Deleting device $deviceId...")
        // These lookups run before the non-cancellable block, so a cancelled caller can still stop
        // here before any deletion begins. Both use mainDeviceId, not deviceId itself.
        val deviceIdMeshAddress = lookupMeshAddress(deviceId.mainDeviceId)

        val deviceIdController = getDeviceController(deviceId.mainDeviceId)

        // The deletion runs to completion even if the caller is cancelled.
        withContext(NonCancellable) {
            deleteDeviceBlock(locationId, deviceId, deviceIdMeshAddress, deviceIdController)
        }
    }

    override suspend fun renameDevice(
        locationId: LocationId, deviceId: DeviceId, newName: String
    ): Result<DeviceModel, GEError> = operationManager.transaction(locationId) { locationSnapshot ->
        // Check if current user has permission to rename devices
        val locationModel = locationService.getLocation(locationId)
            ?: throw GEError(GEErrorCode.LocationNotFound)
        if (!AccessLevel.checkPermission(locationModel.accessLevel, Permission.RENAME_DEVICE)) {
            log.e { "Rename failed - Permission Denied." }
            throw GEError(GEErrorCode.PermissionDenied)
        }

        // Validate field name
        val nameValidation = newName.validateGEName()
        if (nameValidation is Err) {
            // An error without a message becomes an empty field message.
            throw GEError(GEErrorCode.FieldValidationError(nameValidation.error.message ?: ""))
        }

        // Get all devices to find if one exists with same name.
        val devices = deviceRepository.getForLocation(locationId)
        // The renamed device is in this list too, so renaming a device to its current name fails
        // with EntityWithSameNameExist. The comparison is exact and case-sensitive.
        if (devices.any { it.name == newName }) throw GEError(GEErrorCode.EntityWithSameNameExist)

        val device = locationSnapshot.getDevice(deviceId)
            ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
        locationSnapshot.insertDevice(
            updatedDevice = device.copy(name = newName)
        )
    }.map {
        // The result is re-read from the repository after the transaction rather than taken from
        // the snapshot copy.
        deviceRepository.get(deviceId)
    }.toErrorIfNull {
        // This should not be null, we just renamed the device.
        GEError(GEErrorCode.DeviceDoesNotExist)
    }

    override suspend fun getDeviceStateManager(deviceId: DeviceId): DeviceStateManager {
        // Throws on the cast if the manager for this mac is not a DeviceManagerImpl; the OrNull
        // variant below avoids that cast.
        return (getDeviceManager(deviceId.mac) as DeviceManagerImpl).getDeviceStateManager(deviceId)
    }

    override suspend fun getDeviceStateManagerOrNull(deviceId: DeviceId): DeviceStateManager? {
        return getDeviceManagerInternal(deviceId.mac)?.getDeviceStateManager(deviceId)
    }

    companion object {
        @Deprecated(
            message = "This is using the static log object from the parent class.",
            replaceWith = ReplaceWith("trace")
        )
        val log: Logger = DeviceService.log
        /**
         * A getter, so traceServices is re-read on every access and config changes apply to later
         * trace calls.
         */
        val trace: Logger get() = log.flag(GEManager.sdkConfig.traceServices)
    }
}
