package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.product.getGroupAddressList
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

internal class GroupServiceDefault(
    private val locationService: LocationService,
    private val operationManager: OperationManager,
) : GroupService {

    private companion object {
        val log: Logger = Logging.getLogger("GroupService")

        /**
         * The getter runs on every access, so traceServices is read again for each trace call.
         */
        val trace: Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }


    /**
     * Order matters: mesh groups are cleared from the device first, then the group's addresses are
     * added, and only then is the membership recorded.
     */
    override suspend fun addDeviceToGroup(id: GroupId, device: DeviceModel): Result<Unit, GEError> {
        val locationModel = locationService.getLocation(id.locationId)
            ?: return Err(GEError(GEErrorCode.LocationNotFound))

        if (!AccessLevel.checkPermission(locationModel.accessLevel, Permission.ADD_DEVICE)) {
            GroupServiceDefault.log.e {
                "Add Device to Group failed - Permission Denied."
            }

            return Err(GEError(GEErrorCode.PermissionDenied))
        }

        // 1st. Operation
        val groupAddressResult = removeAllMeshGroupFromDevice(device.id, device.path)

        // 2nd. Operation if 1st. Operation was successful
        val sigMeshResult: Result<Unit, GEError> = if (groupAddressResult is Ok) {
            val group = getGroup(id)
            if (group == null) {
                Err(GEError(GEErrorCode.GroupNotFound))
            } else {
                // Addresses come from the device type's group policy, so one group may map to
                // several mesh group addresses.
                val addressList = device.type.groupPolicy.getGroupAddressList(group, null)
                // Stops at the first group address that fails
                var meshResult: Result<Unit, GEError> = ok
                // An empty address list leaves meshResult as ok, and the transaction still runs.
                for (addressParams in addressList) {
                    val next = addMeshGroupToDevice(device.id, addressParams)
                    if (next is Err) {
                        meshResult = Err(next.error)
                        break
                    }
                }
                meshResult
            }
        } else
            groupAddressResult

        // The stored membership changes only after the mesh configuration succeeded, so the first
        // failing step's error is what gets returned.
        val result = if (sigMeshResult is Ok) {
            // 3rd. Operation if 2nd. Operation was successful
            operationManager.transaction(id.locationId, addDeviceToGroupTransaction(id, this, device))
        } else {
            sigMeshResult
        }

        trace.d { addDeviceToGroupTrace(id, device, result) }

        return result
    }

    override suspend fun removeDeviceFromGroup(id: GroupId, deviceId: DeviceId): Result<Unit, GEError> {
        val locationModel = locationService.getLocation(id.locationId)
            ?: throw GEError(GEErrorCode.LocationNotFound)

        if (!AccessLevel.checkPermission(locationModel.accessLevel, Permission.DELETE_DEVICE)) {
            GroupServiceDefault.log.e {
                "Add Device failed - Permission Denied."
            }

            throw GEError(GEErrorCode.PermissionDenied)
        }

        // 1st. Operation
        val devicePathResult = operationManager.transaction(id.locationId, removeDeviceFromGroupTransaction(deviceId))

        // 2nd. Operation if 1st. Operation was successful
        val groupAddressResult = if (devicePathResult is Ok) {
            // The transaction's value is the device's path, which is used here to clear its mesh
            // groups.
            removeAllMeshGroupFromDevice(deviceId, devicePathResult.value)
        } else {
            // map { } turns the error into a Result<Unit, GEError> with the same error.
            devicePathResult.map { }
        }

        // 3rd. Operation if 2nd. Operation was successful
        val result =
            if (groupAddressResult is Ok)
                // Runs only after both earlier steps succeeded; the device is then marked
                // ungrouped in the same location.
                updateDevicePath(deviceId, id.locationId, DevicePath.Ungrouped(id.locationId))
            else
                groupAddressResult

        trace.d { removeDeviceFromGroupTrace(id, deviceId, result) }

        return result
    }

    override suspend fun addStandaloneDeviceToGroup(id: GroupId, device: StandaloneDeviceModel): Result<Unit, GEError> {
        // The location and permission checks run inside the transaction block, so insertion
        // happens only after both pass.
        val result = operationManager.transaction(id.locationId) { snapshot ->
            val locationModel = locationService.getLocation(id.locationId)
                ?: throw GEError(GEErrorCode.LocationNotFound)

            if (!AccessLevel.checkPermission(locationModel.accessLevel, Permission.ADD_DEVICE)) {
                GroupServiceDefault.log.e {
                    "Add Device failed - Permission Denied."
                }

                throw GEError(GEErrorCode.PermissionDenied)
            }

            // The stored copy carries the group path; the passed-in model is left unchanged.
            snapshot.insertStandaloneDevice(device.copy(path = DevicePath.Group(id)))
        }

        trace.d { addStandaloneDeviceToGroupTrace(id, device, result) }

        return result
    }

}
