/*
 * Commissions devices into a hub-managed location by running a fixed chain of suspend steps over
 * one shared CommissionBuilder, stopping at the first step that returns Err. The chain checks mesh
 * address clashes, stops the hub's device search, and creates new groups and subgroups on the hub
 * and in the group service. It then rewrites the builder's device mapping from "new" destinations
 * to concrete ids, sends group addresses to each device, and writes the devices to the cloud.
 * Last, it refreshes device statuses and firmware versions. The builder is mutable shared state,
 * so group creation must run before assignment and the cloud write, which read the rewritten
 * mapping.
 */
package com.zalnorel.cbygekit.services.commission

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.http.IODispatcher
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.getGroupAddressList
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.command.AddDeviceGroupCommand
import com.zalnorel.cbygekit.services.devices.command.CreateGroupHubCommand
import com.zalnorel.cbygekit.services.devices.command.StopSearchDevicesHubCommand
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.util.getOk
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope; each step looks up the hub controller for the builder's location
 * afresh instead of holding one.
 */
internal class HubDeviceCommissionService(
    private val deviceService: DeviceServiceDefault,
    private val locationService: LocationService,
    private val groupService: GroupService,
) : DeviceCommissionService, CoroutineScope {

    /**
     * Parent Job of this scope's context; cancelling it makes the ensureActive() checks in the
     * steps throw.
     */
    private val commissionJob: Job = Job()

    /**
     * Order is the contract: later steps read ids and mappings that earlier steps wrote into the
     * builder, and each step receives that same builder instance.
     */
    private val commissionWorkflow: List<suspend (CommissionBuilder) -> Result<Unit, GEError>> = listOf(
        ::checkMeshAddresses,
        ::stopDeviceScanner,
        ::createGroupsAndSubgroupsOperation,
        ::assignToGroupsOperation,
        ::writeChangesToCloudOperation,
        ::updateDeviceStatus,
        ::queryFirmwareVersion,
    )

    /**
     * Inside the suspend steps, the unqualified coroutineContext resolves to this member, so
     * ensureActive() checks commissionJob rather than the caller's job.
     */
    override val coroutineContext: CoroutineContext = IODispatcher + commissionJob

    /**
     * Starts from Ok and checks the previous result before each step, so the first Err skips every
     * later step and is returned as is. For example, if stopDeviceScanner fails, the five steps
     * after it never run. Exceptions thrown by a step are not caught here and propagate to the
     * caller.
     */
    override suspend fun commission(builder: CommissionBuilder): Result<Unit, GEError> {
        var result: Result<Unit, GEError> = Ok(Unit)

        for (action in commissionWorkflow) {
            if (result is Err) break
            result = action(builder)
        }

        return result
    }

    /**
     * A null result means no hub controller is available for the location; each caller turns that
     * into its own Err code.
     */
    private suspend fun getHubController(locationId: LocationId): HubDeviceController? =
        deviceService.getHubDeviceController(locationId)

    /**
     * Collects the mesh addresses of devices already stored for the location into a set, then
     * checks each builder device against it. A device with a null address or an address already in
     * use throws IllegalStateException through error() instead of returning Err, so commission()
     * throws rather than returning a result.
     */
    private suspend fun checkMeshAddresses(builder: CommissionBuilder): Result<Unit, GEError> {
        val filter = DeviceFilter.Location(builder.location.id)
        val meshAddresses = ArraySet<MeshAddress>()
        val devices = deviceService.getDevices(filter)
        for (device in devices) {
            meshAddresses.add(device.meshAddress)
        }
        for (deviceEntry in builder.devices) {
            val address = deviceEntry.meshAddress ?: error("Device address is null: $deviceEntry")
            if (meshAddresses.contains(address)) {
                error("Device address conflict: $deviceEntry")
            }
        }
        return getOk()
    }

    /**
     * A missing controller and a failed stop command both map to CommissionFailedToConnect, so
     * callers cannot tell the two apart.
     */
    private suspend fun stopDeviceScanner(builder: CommissionBuilder): Result<Unit, GEError> {
        val controller = getHubController(builder.location.id)
            ?: return Err(
                GEError(
                    GEErrorCode.CommissionFailedToConnect
                )
            )
        val result = controller.sendCommand(StopSearchDevicesHubCommand())
        if (result is Ok) {
            // Waits 10 seconds only after a successful stop before the workflow moves on; a failed
            // stop skips the wait.
            delay(10_000)
        }
        return when (result) {
            is Ok -> Ok(result.value)
            is Err -> Err(
                GEError(
                    GEErrorCode.CommissionFailedToConnect
                )
            )
        }.mapToCompletion()
    }

    /**
     * Runs three phases in order: new groups, then new subgroups under those new groups, then new
     * subgroups under existing groups. Each phase asks the hub to create the group and reuses a
     * group-service entry with the returned id if one exists, otherwise creating it. The last part
     * rewrites the builder's mapping to the resulting ids.
     */
    private suspend fun createGroupsAndSubgroupsOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()
        log.i { "createGroupOperation start" }
        log.i { "Creating new Groups" }

        val newGroupToGroupId =
            ArrayMap<WhereToAddDevice.NewGroup, GroupId>()
        val defaultGatewayLocationId = builder.location.id
        val hubDeviceController = getHubController(defaultGatewayLocationId)
            ?: return Err(
                GEError(
                    GEErrorCode.CommissionFailedToConnect
                )
            )
        // A group whose creation fails is logged and the whole step fails with
        // CommissionFailedToCreateGroup.
        for (newGroup in builder.newGroups) {
            // The hub's raw group id is paired with the location id to form the GroupId; any
            // result with a nonzero errorCode or a null groupId counts as failure.
            hubDeviceController.connect().flatMap {
                hubDeviceController.sendCommand(CreateGroupHubCommand(newGroup.name))
            }.flatMap { createGroupResult ->
                if (createGroupResult.errorCode == 0 && createGroupResult.groupId != null) {
                    val groupId = GroupId(
                        defaultGatewayLocationId,
                        createGroupResult.groupId!!
                    )
                    // Reusing an existing record keeps a repeated hub id from creating a duplicate
                    // group in the group service.
                    groupService.getGroup(groupId)?.let {
                        Ok(it)
                    } ?: groupService.createGroup(
                        newGroup.name,
                        groupId
                    )
                } else Err(
                    GEError(
                        GEErrorCode.CommissionFailedToCreateGroup
                    )
                )
            }.onSuccess {
                log.i { "created group $it" }
                // Later phases and the mapping rewrite look up ids here by the NewGroup value, so
                // this map is the only link between requested and created groups.
                newGroupToGroupId[newGroup] = it.id
            }.onFailure {
                log.e(t = it) { "error creating group" }
                // onFailure is inline, so this return leaves the whole step; groups created
                // earlier in the loop are kept, not rolled back.
                return Err(
                    GEError(
                        GEErrorCode.CommissionFailedToCreateGroup
                    )
                )
            }
        }

        val newSubgroupToSubgroupId =
            ArrayMap<WhereToAddDevice.NewSubgroup, SubgroupId>()
        // The run block lets return@run stop the loop with an Err value that the check after the
        // block then returns.
        val createSubgroupsResult = run {
            for (newSubgroup in builder.newSubgroups) {
                // A subgroup of a new group depends on that group having been created in the first
                // phase; if it is not in the map, this phase fails.
                val newGoupId = newGroupToGroupId[newSubgroup.newGroup]
                    ?: return@run Err(
                        GEError(
                            GEErrorCode.CommissionFailedToCreateGroup
                        )
                    )

                hubDeviceController.connect().flatMap {
                    hubDeviceController.sendCommand(CreateGroupHubCommand(newSubgroup.name))
                }.flatMap { createGroupResult ->
                    if (createGroupResult.errorCode == 0 && createGroupResult.groupId != null) {
                        val subgroupId =
                            SubgroupId(newGoupId, createGroupResult.groupId!!)
                        groupService.getSubgroup(subgroupId)?.let {
                            Ok(it)
                        } ?: groupService.createSubgroup(
                            newSubgroup.name,
                            subgroupId
                        )
                    } else Err(
                        GEError(
                            GEErrorCode.CommissionFailedToCreateGroup
                        )
                    )
                }.onSuccess {
                    log.i { "created subgroup $it" }
                    newSubgroupToSubgroupId[newSubgroup] = it.id
                }.onFailure {
                    log.e(t = it) { "error creating group" }
                    return@run Err(
                        GEError(
                            GEErrorCode.CommissionFailedToCreateGroup
                        )
                    )
                }
            }
            Ok(Unit)
        }
        if (createSubgroupsResult is Err) {
            return createSubgroupsResult
        }

        val newSubgroupInGroupToSubgroupId =
            ArrayMap<WhereToAddDevice.NewSubgroupInGroup, SubgroupId>()
        val createSubgroupsInGroupsResult = run {
            for (subgroup in builder.subgroupsInExistingGroups) {
                // Failures in this phase report CommissionFailedToCreateSubgroup, not the group
                // code used by the two phases above.
                hubDeviceController.sendCommand(
                    CreateGroupHubCommand(
                        subgroup.name
                    )
                ).flatMap { createGroupResult ->
                    if (createGroupResult.errorCode == 0 && createGroupResult.groupId != null) {
                        // The parent id comes straight from the builder, since the group already
                        // exists.
                        val subgroupId =
                            SubgroupId(
                                subgroup.groupId,
                                createGroupResult.groupId!!
                            )
                        groupService.getSubgroup(subgroupId)?.let {
                            Ok(it)
                        } ?: groupService.createSubgroup(
                            subgroup.name,
                            subgroupId
                        )
                    } else {
                        Err(
                            GEError(
                                GEErrorCode.CommissionFailedToCreateSubgroup
                            )
                        )
                    }
                }.onSuccess {
                    log.i { "created subgroup $it" }
                    newSubgroupInGroupToSubgroupId[subgroup] = it.id
                }.onFailure {
                    log.e(t = it) { "error creating subgroup" }
                    return@run Err(
                        GEError(
                            GEErrorCode.CommissionFailedToCreateSubgroup
                        )
                    )
                }
            }
            Ok(Unit)
        }
        if (createSubgroupsInGroupsResult is Err) {
            return createSubgroupsInGroupsResult
        }

        // Translates each New* destination into a concrete Group or Subgroup. For example, a
        // device mapped to a NewGroup whose hub id came back as 5 becomes Group(GroupId(location,
        // 5)). Entries whose group has no recorded id, and destinations of any other kind, are
        // left unchanged through continue.
        val deviceToDestinationMap = HashMap<DeviceId, WhereToAddDevice>()
        for ((deviceId, where) in builder.deviceMapping) {
            when (where) {
                is WhereToAddDevice.NewGroup -> {
                    deviceToDestinationMap[deviceId] =
                        WhereToAddDevice.Group(
                            newGroupToGroupId[where]
                                ?: continue
                        )
                }

                is WhereToAddDevice.NewSubgroup -> {
                    deviceToDestinationMap[deviceId] =
                        WhereToAddDevice.Subgroup(
                            newSubgroupToSubgroupId[where]
                                ?: continue
                        )
                }

                is WhereToAddDevice.NewSubgroupInGroup -> {
                    deviceToDestinationMap[deviceId] =
                        WhereToAddDevice.Subgroup(
                            newSubgroupInGroupToSubgroupId[where]
                                ?: continue
                        )
                }

                else -> continue
            }
        }
        // The rewritten entries are gathered separately and merged after the loop, so the map
        // being iterated is not written during iteration; putAll overwrites the old New* values
        // under the same keys.
        builder.deviceMapping.putAll(deviceToDestinationMap)

        log.i { "createGroupOperation finish" }
        return Ok(Unit)
    }

    /**
     * For each device that has a mesh address, this finds its rewritten destination and derives
     * group addresses from the device type's group policy. It then sends one AddDeviceGroupCommand
     * per address to that device's mesh address. The first failed send ends the step with
     * CommissionFailedToAssignToMeshGroup.
     */
    private suspend fun assignToGroupsOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()
        log.i { "assignToGroupsOperation start" }

        val defaultGatewayLocationId = builder.location.id
        val hubDeviceController = getHubController(defaultGatewayLocationId)
            ?: return Err(
                GEError(
                    GEErrorCode.CommissionFailedToConnect
                )
            )
        for (commissionDevice in builder.devices.asSequence().filter { it.meshAddress != null }) {
            val groupPolicy = commissionDevice.device.deviceType.groupPolicy
            // The key is built from the device's mac and elementId and must match the keys used in
            // deviceMapping.
            val where = builder.deviceMapping[DeviceId(commissionDevice.device.mac, commissionDevice.elementId)]
            val addresses = when (where) {
                is WhereToAddDevice.Group -> groupService.getGroup(where.groupId)?.let { group ->
                    groupPolicy.getGroupAddressList(group, null)
                } ?: return Err(
                    GEError(
                        GEErrorCode.GroupNotFound
                    )
                )
                is WhereToAddDevice.Subgroup -> {
                    val subgroup = groupService.getSubgroup(where.subgroupId)
                        ?: return Err(
                            GEError(
                                GEErrorCode.SubgroupNotFound
                            )
                        )
                    val group = groupService.getGroup(subgroup.groupId)
                        ?: return Err(
                            GEError(
                                GEErrorCode.GroupNotFound
                            )
                        )
                    // Subgroup addresses need both the subgroup and its parent group, so a missing
                    // parent fails with GroupNotFound even though the subgroup was found.
                    groupPolicy.getGroupAddressList(group, subgroup)
                }
                // An ungrouped device joins no mesh group; the cloud write adds it to the location.
                WhereToAddDevice.UnGroupedDevices -> continue
                else -> TODO("$where")
            }
            // Each entry pairs a mesh group address with a reach flag, and both go to the device
            // unchanged.
            for ((groupAddress, reachFlag) in addresses) {
                val scopeResult = hubDeviceController.sendCommand(
                    AddDeviceGroupCommand(
                        groupAddress,
                        reachFlag
                    ),
                    commissionDevice.meshAddress!!
                )
                if (scopeResult is Err) {
                    log.e(scopeResult.error, "assignToGroupsOperation error")
                    return Err(
                        GEError(
                            GEErrorCode.CommissionFailedToAssignToMeshGroup
                        )
                    )
                }
            }
        }

        log.i { "assignToGroupsOperation complete" }
        return Ok(Unit)
    }

    /**
     * Writes the devices in ascending elementId order. Each device gets an address assignment and
     * is added to its group, subgroup or the location, depending on its mapping. Failures are
     * collected rather than stopping the loop, and only the first one is returned. For example, if
     * the second and third of three devices fail, all three are still attempted and the second's
     * error is returned.
     */
    private suspend fun writeChangesToCloudOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        val errors = ArrayList<GEError>()
        for (dd in builder.devices.sortedBy { it.elementId }) {
            log.v("Writing to cloud: $dd...")
            // A device without a mesh address throws here instead of adding to errors.
            val address = dd.meshAddress ?: error("meshAddress is null")
            val newDevice = DeviceModel.createNewDeviceForLocation(
                dd.locationId,
                dd.id,
                dd.setWifiResponseModel?.wifiMacAddress?.value,
                null,
                dd.device.deviceType,
                address,
                dd.name!!,
                dd.switchId,
                dd.loadType
            )
            // The address assignment is stored before the destination write and does not depend on
            // whether that write succeeds.
            deviceService.putAddressAssignment(
                dd.device.mac,
                dd.locationId,
                address,
                dd.device.deviceType
            )
            when (val destination = builder.deviceMapping[dd.id]) {
                is WhereToAddDevice.Group -> {
                    groupService.addDeviceToGroup(
                        destination.groupId,
                        newDevice
                    ).onFailure { errors.add(it) }
                }
                is WhereToAddDevice.Subgroup -> {
                    groupService.addDeviceToSubgroup(
                        destination.subgroupId,
                        newDevice
                    ).onFailure { errors.add(it) }
                }
                is WhereToAddDevice.UnGroupedDevices -> {
                    locationService.addDevice(builder.location.id, newDevice)
                        .onFailure { errors.add(it) }
                }
                else -> TODO()
            }
        }
        log.i { "writeChangesToCloudOperation complete" }
        return errors.firstOrNull()?.let { Err(it) } ?: Ok(Unit)
    }

    /**
     * Asks the hub to refresh device statuses and ignores what that call returns; the step fails
     * only when no controller is available.
     */
    private suspend fun updateDeviceStatus(builder: CommissionBuilder): Result<Unit, GEError> {
        val gatewayDeviceController = getHubController(builder.location.id)
            ?: return Err(
                GEError(
                    GEErrorCode.CommissionFailedToGetHubController
                )
            )
        gatewayDeviceController.queryDeviceStatuses()
        return getOk()
    }

    private suspend fun queryFirmwareVersion(builder: CommissionBuilder): Result<Unit, GEError> {
        // Only ids that pass isMainDevice are queried; other element ids of the same device are
        // skipped.
        val mainDevices = builder.devices.map { it.id }.filter { it.isMainDevice }
        // A firmware query failure is only logged, so this step, and therefore commission() once
        // it gets this far, returns Ok anyway.
        for (mainDevice in mainDevices) {
            when (val state = deviceService.getDeviceStateManager(mainDevice)
                .requireFirmwareVersion()) {
                is Ok -> {
                }
                is Err -> {
                    log.e(state.error, "Can't get firmware version of $mainDevice")
                }
            }
        }
        return getOk()
    }

    private companion object {
        /**
         * A single logger under this tag is shared by every step.
         */
        val log = Logging.getLogger("HubDeviceCommissionService")
    }

}
