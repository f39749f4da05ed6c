package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MeshState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure

internal class DeviceServiceDefault(
    private val groupService: GroupService,
    internal val operationManager: OperationManager,
) : DeviceService, DeviceStateManagerProvider {

    companion object {
        val log: Logger = Logger(DeviceServiceDefault::class.java.simpleName)

        // Logs only when service tracing is enabled in the SDK configuration.
        val trace: Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    private suspend fun handleMeshStates(locationId: LocationId, meshStates: List<MeshState>, connectionType: ConnectionType) {
        meshStates.forEach { meshState ->
            val deviceAddress = meshState.deviceAddress
            when {
                deviceAddress.isDevice() -> {
                    // An address with no known device skips only this state; return@forEach moves
                    // on to the next one.
                    val deviceId = lookupDeviceId(locationId, deviceAddress) ?: return@forEach
                    getDeviceStateManagerOrNull(deviceId)?.handleMeshState(meshState)
                }
                else -> log.e("Mesh state has illegal device address: $meshState")
            }
        }
    }

    override suspend fun updateDevice(
        deviceId: DeviceId,
        action: (DeviceModel) -> DeviceModel,
    ): Result<DeviceModel, GEError> {
        // Without a location no transaction can be opened, so this fails early with
        // LocationNotFound.
        val location = getDeviceLocation(deviceId, true) ?: return Err(GEError(GEErrorCode.LocationNotFound))
        return operationManager.transaction(location.id) { transaction -> transaction.updateDevice(deviceId, action) }
            .onFailure { error -> log.e(error, "Can't update device model: id = $deviceId") }
    }

    /**
     * Find a list of mesh addresses that precisely matches the given deviceIds.
     *
     * The broadcast address is used if all devices of the location are given. Otherwise group and subgroup addresses
     * are used where possible, and the remaining devices are addressed by their unicast addresses.
     *
     * @return A list of mesh addresses covering all deviceIds.
     */
    private suspend fun groupDestinations(
        locationId: LocationId,
        deviceIds: Collection<DeviceId>,
        supportsBroadcast: Boolean = true
    ): List<MeshAddress> {
        require(deviceIds.isNotEmpty()) { "deviceIds is empty" }

        // Get a list of devices and check if they are all owned by the same location.
        val locationDeviceModels = getDevices(DeviceFilter.Location(locationId))
        if (locationDeviceModels.isEmpty()) {
            return emptyList()
        }
        val locationDeviceIds = locationDeviceModels.map { it.id }
        require(locationDeviceIds.containsAll(deviceIds)) { "All devices must be from the same location" }

        // Check if broadcast mesh address can be used.
        if (locationDeviceIds.size == deviceIds.size && supportsBroadcast) {
            return listOf(MeshAddress.BROADCAST)
        }

        // Shadows the parameter with a mutable set copy so covered ids can be removed without
        // touching the caller's collection; duplicate ids collapse here.
        val deviceIds = ArraySet(deviceIds)
        val result = mutableListOf<MeshAddress>()
        val groupModels = groupService.getAllGroups(locationId)
        // Can we find groups and subgroups without a remainder?
        for (groupModel in groupModels) {
            // The group filter includes subgroup members, so one group address stands for every
            // device in its subgroups.
            val groupDeviceIds = getDevices(DeviceFilter.GroupAndSubgroups(groupModel.id)).map { it.id }
            // The emptiness check matters because containsAll on an empty list is always true,
            // which would add the address of a group that reaches no device.
            if (groupDeviceIds.isNotEmpty() && deviceIds.containsAll(groupDeviceIds)) {
                result += groupModel.meshAddress
                // Removing covered ids keeps later groups or subgroups from addressing a device a
                // second time. Example: location A..E, request A,B,C, group G holds A,B, so the
                // result is G plus C's unicast address.
                deviceIds -= groupDeviceIds
                if (deviceIds.isEmpty()) {
                    return result
                }
            }
        }
        // Alternatively, can we try subgroups without groups?
        for (groupModel in groupModels) {
            val subgroups = groupService.getAllSubgroups(groupModel.id)
            for (subgroupModel in subgroups) {
                val subgroupDeviceIds = getDevices(DeviceFilter.Subgroup(subgroupModel.id)).map { it.id }
                if (subgroupDeviceIds.isNotEmpty() && deviceIds.containsAll(subgroupDeviceIds)) {
                    result += subgroupModel.meshAddress
                    deviceIds -= subgroupDeviceIds
                    if (deviceIds.isEmpty()) {
                        return result
                    }
                }
            }
        }
        // When we are here, we could not fully cover all deviceIds with groups or subgroups - fill with single devices.
        for (deviceId in deviceIds) {
            result += getMeshAddress(deviceId)
        }
        return result
    }
}
