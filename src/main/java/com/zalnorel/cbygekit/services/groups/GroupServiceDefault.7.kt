package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.product.getGroupAddressList
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen

internal class GroupServiceDefault(
    internal val locationService: LocationService,
    private val operationManager: OperationManager
) : GroupService {
    companion object {
        @Deprecated("Direct Logger access disabled")
        val log : Logger = Logging.getLogger("GroupService")
        
        /**
         * Read on every access, so a change to traceServices applies to the next log call.
         */
        @Suppress("DEPRECATION")
        val trace : Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    override suspend fun deleteSubgroup(id: SubgroupId): Result<Unit, GEError> {
        // Location lookup and permission check run inside the transaction, so a missing location
        // or denied permission throws before the snapshot deletes anything.
        val result = operationManager.transaction(id.locationId) { snapshot ->
            val location = locationService.getLocation(id.locationId) ?: throw GEError(GEErrorCode.LocationNotFound)
            if(!AccessLevel.checkPermission(location.accessLevel, Permission.DELETE_SUBGROUP)) {
                log.e { "Delete failed - Permission Denied." }
                throw GEError(GEErrorCode.PermissionDenied)
            }

            snapshot.deleteSubgroup(id)
        }.mapToCompletion()
        trace.d { "delete_subgroup(${id}) = ${result}" }
        return result
    }

    override suspend fun addDeviceToSubgroup(id: SubgroupId, device: DeviceModel): Result<Unit, GEError> {
        // Failures before any mesh change are thrown; failures after this point are returned as
        // Err.
        val location = locationService.getLocation(id.locationId) ?: throw GEError(GEErrorCode.LocationNotFound)
        if(!AccessLevel.checkPermission(location.accessLevel, Permission.ADD_DEVICE)) {
            log.e { "Add Device to Subgroup failed - Permission Denied." }
            throw GEError(GEErrorCode.PermissionDenied)
        }

        // Remove the device from its existing group or subgroup mesh addresses
        // unless it already belongs to the target group.
        val deviceId = device.id
        val previousPath = device.path
        val removed: Result<Unit, GEError> = when (previousPath) {
            is DevicePath.Group -> {
                // Same group, so the existing group address stays valid and nothing is removed.
                if (previousPath.groupId == id.groupId) {
                    ok
                } else {
                    removeMeshGroupFromDevice(deviceId, previousPath.groupId)
                }
            }
            is DevicePath.Subgroup -> {
                // Leaving another group drops every mesh address of the old path. Staying in the
                // same group drops only the old subgroup address and keeps the shared group
                // address.
                if (previousPath.subgroupId.groupId != id.groupId) {
                    removeAllMeshGroupFromDevice(deviceId, previousPath)
                } else {
                    removeMeshSubgroupFromDevice(deviceId, previousPath.subgroupId)
                }
            }
            is DevicePath.Ungrouped -> ok
        }

        // Each step runs only if the previous one succeeded, so the path is updated only after
        // every address is added.
        val result = removed.andThen {
            // Configure the device with its new address(es)
            val group = getGroup(id.groupId) ?: return@andThen Err(GEError(GEErrorCode.GroupNotFound))
            val subgroup = getSubgroup(id) ?: return@andThen Err(GEError(GEErrorCode.SubgroupNotFound))
            val addresses = device.type.groupPolicy.getGroupAddressList(group, subgroup)
            // map is used only for its side effects. Addresses added before a failure are not
            // removed here.
            addresses.map { params ->
                val added = addMeshGroupToDevice(device.id, params)
                // Stop at the first address that could not be added
                if (added is Err) return@andThen Err(added.error)
                added
            }
            ok
        }.andThen {
            // Update the device so it is associated with the new subgroup id.
            updateDevicePath(device, id.locationId, DevicePath.Subgroup(id))
        }
        trace.d { "add_device(${id}, ${device}) = ${result}" }
        return result
    }

}
