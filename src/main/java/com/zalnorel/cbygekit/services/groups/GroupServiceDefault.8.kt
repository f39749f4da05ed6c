package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.product.GroupPolicy
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.AddDeviceGroupCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen

@Suppress("MethodOverloading")
internal class GroupServiceDefault(
    private val locationService: LocationService,
    private val operationManager: OperationManager,
    private val deviceService: () -> DeviceService
) : GroupService {

    companion object {
        val log: Logger = Logging.getLogger("GroupService")
        /**
         * A getter, so the trace flag is read from the current config on every use.
         */
        val trace get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    override suspend fun removeDeviceFromSubgroup(id: SubgroupId, deviceId: DeviceId): Result<Unit, GEError> {
        val location = locationService.getLocation(id.locationId) ?: return Err(GEError(GEErrorCode.LocationNotFound))
        // Checked before any device lookup or mesh change.
        if (!AccessLevel.checkPermission(location.accessLevel, Permission.DELETE_DEVICE)) {
            val tag = log.tag
            if (log.isLoggable(tag, LogLevel.ERROR)) {
                log.formatMessage("Remove Device from Subgroup failed - Permission Denied.", null)
                    ?.let { log.log(LogLevel.ERROR, tag, it, null) }
            }
            return Err(GEError(GEErrorCode.PermissionDenied))
        }
        // Read before the mesh change so the device type's group policy is known; a missing device
        // throws instead of returning Err.
        val device = deviceService().getDevice(deviceId) ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
        return removeMeshSubgroupFromDevice(deviceId, id).andThen {
            // After leaving the subgroup, the device may have to rejoin the parent group's mesh address
            when (device.type.groupPolicy) {
                // The device kept its group membership while in the subgroup, so there is nothing
                // to rejoin.
                GroupPolicy.GROUP_AND_SUBGROUP -> ok
                // The device was in the subgroup instead of the group, so it must be added back to
                // the group's mesh address.
                GroupPolicy.GROUP_OR_SUBGROUP -> {
                    val group = getGroup(id.groupId) ?: return@andThen Err(GEError(GEErrorCode.GroupNotFound))
                    addMeshGroupToDevice(deviceId, AddDeviceGroupCommand.Params(group.meshAddress)).mapToCompletion()
                }
                // Rejoins the group with the RXTX reach flag.
                GroupPolicy.RXTX_GROUP_OR_RX_GROUP_AND_RXTX_SUBGROUP -> {
                    val group = getGroup(id.groupId) ?: return@andThen Err(GEError(GEErrorCode.GroupNotFound))
                    addMeshGroupToDevice(
                        deviceId,
                        AddDeviceGroupCommand.Params(group.meshAddress, GroupReachFlag.RXTX)
                    )
                        .mapToCompletion()
                }
                // These throw IllegalStateException rather than returning Err.
                GroupPolicy.UNDEFINED -> error("Group policy is undefined")
                GroupPolicy.UNSUPPORTED -> error("Room and group are not supported")
            }
        }.andThen {
            // Runs only if every mesh step succeeded, and moves the stored path up to the parent
            // group.
            updateDevicePath(deviceId, id.locationId, DevicePath.Group(id.groupId))
        }.also { result -> trace.d { "removeDeviceFromSubgroup(id=$id, deviceId=$deviceId) -> $result" } }
    }

    /**
     * Re-reads the device inside the transaction, so only the path changes on the stored record;
     * throws if the device is gone.
     */
    private suspend fun updateDevicePath(deviceId: DeviceId, locationId: LocationId, path: DevicePath) =
        operationManager.transaction(locationId) {
            val device = (deviceService().getDevice(deviceId)?.copy(path = path)
                ?: throw GEError(GEErrorCode.DeviceDoesNotExist))
            insertDevice(device)
        }

    private suspend fun updateDevicePath(
        device: DeviceModel,
        locationId: LocationId,
        path: DevicePath
    ) = operationManager.transaction(locationId) {
        insertDevice(device.copy(path = path))
    }

    private suspend fun removeAllMeshGroupFromDevice(deviceId: DeviceId, devicePath: DevicePath)
            : Result<Unit, GEError> {
        return when (devicePath) {
            is DevicePath.Group -> removeMeshGroupFromDevice(deviceId, devicePath.groupId)
            is DevicePath.Subgroup -> removeMeshGroupFromDevice(deviceId, devicePath.subgroupId.groupId).andThen {
                removeMeshSubgroupFromDevice(deviceId, devicePath.subgroupId)
            }
            is DevicePath.Ungrouped -> ok
        }
    }

}
