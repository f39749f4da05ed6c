/*
 * Commissions BLE mesh devices and standalone devices by running ordered lists of suspend steps.
 * Each step returns a Result and works on one shared builder. The group-creation steps rewrite
 * builder.deviceMapping from New* placeholders to concrete Group or Subgroup ids. The later steps
 * that assign groups, check motion sensors or save to the cloud read those resolved entries, so
 * the order of the lists matters. Logging goes through private Logger extensions that only build a
 * message when its level is loggable.
 */
package com.zalnorel.cbygekit.services.commission

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.product.getGroupAddressList
import com.zalnorel.cbygekit.services.devices.CommissioningDeviceStorage
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.command.AddDeviceGroupCommand
import com.zalnorel.cbygekit.services.devices.command.SetSwitchLoadTypeCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.ensureActive

/**
 * Service to handle commissioning BLE devices and standalone devices.
 */
internal class BleDeviceCommissionService(
    override val deviceService: DeviceServiceDefault,
    override val locationService: LocationService,
    override val wifiDeviceService: WifiDeviceService,
    override val groupService: GroupService,
    private val motionSensorService: MotionSensorService,
    override val commissioningDeviceStorage: CommissioningDeviceStorage
) : BaseNonHubDeviceCommissionService(
    deviceService,
    locationService,
    wifiDeviceService,
    groupService,
    commissioningDeviceStorage
) {

    /**
     * Overrides the base class logger; the i and e helpers at the end of the class write through
     * this instance and its tag.
     */
    override val log: Logger = Logging.getLogger("BleDeviceCommissionService")

    /**
     * The BLE step order is significant. createGroupsAndSubgroupsOperation resolves deviceMapping
     * before assignToGroupsOperation and checkMotionSensorOperation read it.
     * setMeshAddressOperation precedes assignToGroupsOperation, which sends its commands to
     * device.meshAddress. Each lambda only adapts a method to the common (builder) -> Result<Unit,
     * GEError> shape.
     */
    override val commissionWorkflow = listOf<(suspend (builder: CommissionBuilder) -> Result<Unit, GEError>)>(
        { connectAndPairOperation(it) },
        { createGroupsAndSubgroupsOperation(it) },
        { assignDevicesToMeshOperation(it) },
        { setMeshAddressOperation(it) },
        { assignToGroupsOperation(it) },
        { setTimeOnDevicesOperation(it) },
        { setLoadTypeOperation(it) },
        { checkMotionSensorOperation(it) },
        { subscribeDevices(it) },
        { writeChangesToCloudOperation(it) },
        { queryFirmwareVersion(it) },
        { disconnectOperation(it) }
    )

    /**
     * createGroupsOperation must come first because saveStandaloneDeviceToCloudOperation only
     * accepts mappings that are already a concrete Group.
     */
    private val standaloneDeviceCommissionWorkflow = listOf<(suspend (builder: StandaloneDeviceCommissionBuilder) -> Result<Unit, GEError>)>(
        { createGroupsOperation(it) },
        { saveStandaloneDeviceToCloudOperation(it) },
        { renameStandaloneDevice(it) }
    )

    /**
     * Runs the standalone steps in order and stops at the first Err, which is returned unchanged;
     * an empty step list would yield Ok(Unit). For example, if createGroupsOperation fails,
     * neither the cloud save nor the rename runs.
     */
    suspend fun commissionStandaloneDevice(builder: StandaloneDeviceCommissionBuilder): Result<Unit, GEError> {
        var result: Result<Unit, GEError> = Ok(Unit)
        for (operation in standaloneDeviceCommissionWorkflow) {
            // On Err the break (type Nothing) leaves the loop before any assignment, so result
            // keeps the failing value.
            result = when (result) {
                is Ok -> operation(builder)
                is Err -> break
            }
        }

        return result
    }

    private suspend fun createGroupsOperation(builder: StandaloneDeviceCommissionBuilder): Result<Unit, GEError> {
        // Throws CancellationException if the calling coroutine was cancelled, so no groups are
        // created after cancellation.
        coroutineContext.ensureActive()

        log.i { "createGroupOperation start" }

        // if the device mapping has a new group, create the group
        // and so on and so forth until we can map all devices to their groups
        log.i { "Creating new Groups" }

        // create the new groups so that we can later assign our devices to them
        val groupIdMapping = ArrayMap<WhereToAddDevice, GroupId>()

        // Groups are created one at a time and the first failure returns its error. Groups created
        // before that failure are not removed here, and deviceMapping stays untouched.
        for (newGroup in builder.newGroups) {
            when (val groupResult = groupService.createGroup(newGroup.name, builder.location.id)) {
                is Ok -> {
                    val groupId = groupResult.value
                    log.i { "create group $groupId" }
                    // Keyed by the NewGroup placeholder itself, so the device mapping can later
                    // look up the created id using the same placeholder value.
                    groupIdMapping[newGroup] = groupId.id
                }

                is Err -> {
                    log.e(groupResult.error) { "error creating group" }
                    return Err(groupResult.error)
                }
            }
        }

        // update our mapping to use our new group
        val newMapping = HashMap<StandaloneDeviceId, WhereToAddDevice>()

        // Only NewGroup entries are rewritten; a placeholder with no created id keeps its old
        // value through the continue. Example: D1 maps to a NewGroup placeholder that was created
        // as g9, and D2 maps to Group(g7). Then newMapping becomes {D1 to Group(g9)} and D2 is
        // left as is.
        for ((deviceId, whereToAdd) in builder.deviceMapping) {
            when (whereToAdd) {
                is WhereToAddDevice.NewGroup -> {
                    val groupId = groupIdMapping[whereToAdd] ?: continue
                    val newGroup = WhereToAddDevice.Group(groupId)
                    newMapping[deviceId] = newGroup
                }

                else -> {}
            }
        }

        // Changes are gathered in newMapping and applied after the loop, so the map being iterated
        // is not written to during iteration.
        builder.deviceMapping.putAll(newMapping)

        log.i { "createGroupOperation finish" }

        return Ok(Unit)
    }

    /**
     * Works in three phases: create new groups, then subgroups inside those new groups, then
     * subgroups inside existing groups. After that it replaces every matching placeholder in
     * deviceMapping with the created id. Any creation failure returns its error at once, before
     * deviceMapping is changed.
     */
    private suspend fun createGroupsAndSubgroupsOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()

        log.i { "createGroupOperation start" }

        // if the device mapping has a new group, create the group
        // and so on and so forth until we can map all devices to their groups
        log.i { "Creating new Groups" }

        // create the new groups so that we can later assign our devices to them
        val groupIdMapping = ArrayMap<WhereToAddDevice, GroupId>()

        for (newGroup in builder.newGroups) {
            when (val groupResult = groupService.createGroup(newGroup.name, builder.location.id)) {
                is Ok -> {
                    val groupId = groupResult.value
                    log.i { "create group $groupId" }
                    groupIdMapping[newGroup] = groupId.id
                }

                is Err -> {
                    log.e(groupResult.error) { "error creating group" }
                    return Err(groupResult.error)
                }
            }
        }

        // add subgroups for our new groups
        val newSubGroupMapping = ArrayMap<WhereToAddDevice, SubgroupId>()

        // Each subgroup's parent is found through the placeholder of its new group. Every entry of
        // builder.newGroups is in groupIdMapping by now, so the continue only skips a subgroup
        // whose parent placeholder is not in that list.
        for (newSubgroup in builder.newSubgroups) {
            // get the group id by looking it up in our groupIdMapping using our unique key value
            val groupId = groupIdMapping[newSubgroup.newGroup] ?: continue

            when (val subGroupResult = groupService.createSubgroup(newSubgroup.name, groupId)) {
                is Ok -> {
                    val subgroupId = subGroupResult.value
                    log.i { " create sub1 $subgroupId" }
                    newSubGroupMapping[newSubgroup] = subgroupId.id
                }

                is Err -> {
                    log.e(subGroupResult.error) { "error creating sub1" }
                    return Err(subGroupResult.error)
                }
            }
        }

        val groupSubgroupMapping = ArrayMap<WhereToAddDevice, SubgroupId>()

        // These subgroups already carry a concrete groupId, so no lookup in groupIdMapping is
        // needed.
        for (newSubgroup in builder.subgroupsInExistingGroups) {
            when (val subGroupResult = groupService.createSubgroup(newSubgroup.name, newSubgroup.groupId)) {
                is Ok -> {
                    val subgroupId = subGroupResult.value
                    log.i { " create sub2 $subgroupId" }
                    groupSubgroupMapping[newSubgroup] = subgroupId.id
                }

                is Err -> {
                    log.e(subGroupResult.error) { "error creating sub2" }
                    return Err(subGroupResult.error)
                }
            }
        }

        // update our mapping to use our new group
        val newMapping = HashMap<DeviceId, WhereToAddDevice>()

        // NewGroup becomes Group, and both NewSubgroup and NewSubgroupInGroup become Subgroup.
        // Entries that are already Group, Subgroup or UnGroupedDevices fall to else and keep their
        // value.
        for ((deviceId, whereToAdd) in builder.deviceMapping) {
            when (whereToAdd) {
                is WhereToAddDevice.NewGroup -> {
                    val groupId = groupIdMapping[whereToAdd] ?: continue
                    val newGroup = WhereToAddDevice.Group(groupId)
                    newMapping[deviceId] = newGroup
                }

                is WhereToAddDevice.NewSubgroup -> {
                    val subGroupId = newSubGroupMapping[whereToAdd] ?: continue
                    val newSubgroup = WhereToAddDevice.Subgroup(subGroupId)
                    newMapping[deviceId] = newSubgroup
                }

                is WhereToAddDevice.NewSubgroupInGroup -> {
                    val subGroupId = groupSubgroupMapping[whereToAdd] ?: continue
                    val newSubgroup = WhereToAddDevice.Subgroup(subGroupId)
                    newMapping[deviceId] = newSubgroup
                }

                else -> {}
            }
        }

        builder.deviceMapping.putAll(newMapping)

        log.i { "createGroupOperation finish" }

        return Ok(Unit)
    }

    /**
     * Sends SetSwitchLoadTypeCommand to each device that passes SetLoadTypeFilter. A missing load
     * type is logged and that device is skipped, but a failed send ends the step with
     * CommissionFailedToSetLoadType. Devices handled before the failure keep their new load type.
     */
    private suspend fun setLoadTypeOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()

        log.i { "Setting the load type for devices" }

        builder.devices.asSequence()
            .filter(SetLoadTypeFilter)
            .forEach { device ->
                val loadType = device.loadType
                if (loadType == null) {
                    log.e { "Required load type hasn't been set for the device: ${device.device}" }
                    // Leaves only this device's lambda, so the remaining devices are still
                    // processed.
                    return@forEach
                }

                val command = SetSwitchLoadTypeCommand(loadType)
                val controller = getBleDeviceController(device)

                controller.sendCommand(command)
                    .onSuccess { log.i { "Successfully set ${device.device.mac} to load type $loadType" } }
                    .onFailure {
                        log.e { "Failed to set ${device.device.mac} to load type $loadType" }
                        // Sequence.forEach and onFailure are both inline, so this return exits
                        // setLoadTypeOperation itself, not just the lambda.
                        return Err(GEError(GEErrorCode.CommissionFailedToSetLoadType))
                    }
            }

        log.i { "Done setting the load type for devices" }

        return Ok(Unit)
    }

    /**
     * For each device whose mapping is a resolved Group or Subgroup, asks motionSensorService to
     * move the commissioning device to that path. The first failure ends the step with
     * CommissionFailedToCheckMotionSensor.
     */
    private suspend fun checkMotionSensorOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()

        log.i { "checkMotionSensorOperation start" }

        for (device in builder.devices) {
            // get device mapping so we can figure out its group and subgroup
            val whereToAdd = builder.deviceMapping[device.id]

            // get the device path; skip each device without an existing group or subgroup
            val path = when (whereToAdd) {
                // Unmapped, ungrouped and still-placeholder entries give no path; a placeholder
                // remains if its group or subgroup was never created.
                null, WhereToAddDevice.UnGroupedDevices, is WhereToAddDevice.NewGroup, is WhereToAddDevice.NewSubgroup, is WhereToAddDevice.NewSubgroupInGroup -> null
                is WhereToAddDevice.Subgroup -> DevicePath.Subgroup(whereToAdd.subgroupId)
                is WhereToAddDevice.Group -> DevicePath.Group(whereToAdd.groupId)
            } ?: continue

            // A device whose mapping is not yet an existing group or subgroup is skipped. The
            // remaining devices are still checked.
            motionSensorService.moveCommissioningDeviceToPath(device.id, device.device.deviceType, path)
                .onFailure {
                    // Devices checked before this one have already been moved; only the remaining
                    // ones are skipped.
                    log.e { "Failed to check ${device.device.mac} motion sensors: $it" }
                    return Err(GEError(GEErrorCode.CommissionFailedToCheckMotionSensor))
                }
                .onSuccess { log.i { "Successfully check ${device.device.mac} motion sensors" } }
        }

        log.i { "checkMotionSensorOperation complete" }

        return Ok(Unit)
    }

    /**
     * Adds each filtered device to the mesh group addresses derived from its mapping and its
     * device type's group policy. A Group mapping needs only the group. A Subgroup mapping needs
     * both the subgroup and its parent group, and a missing one returns GroupNotFound or
     * SubgroupNotFound.
     */
    private suspend fun assignToGroupsOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()

        log.i { "assignToGroupsOperation start" }

        builder.devices.asSequence()
            .filter(AssignToGroupsFilter)
            .forEach { device ->
                val policy = device.device.deviceType.groupPolicy
                // The lookup key combines MAC and element id, so it matches only mapping entries
                // stored under that same pair.
                val deviceId = DeviceId(device.device.mac, device.elementId)
                val whereToAdd = builder.deviceMapping[deviceId]

                // resolve the group addresses the device has to be added to
                val groupAddresses = when (whereToAdd) {
                    is WhereToAddDevice.Group -> {
                        val group = groupService.getGroup(whereToAdd.groupId)
                            ?: return Err(GEError(GEErrorCode.GroupNotFound))
                        policy.getGroupAddressList(group, null)
                    }

                    is WhereToAddDevice.Subgroup -> {
                        val subgroup = groupService.getSubgroup(whereToAdd.subgroupId)
                            ?: return Err(GEError(GEErrorCode.SubgroupNotFound))
                        val group = groupService.getGroup(subgroup.groupId)
                            ?: return Err(GEError(GEErrorCode.GroupNotFound))
                        policy.getGroupAddressList(group, subgroup)
                    }

                    // An ungrouped device joins no mesh group; the cloud write adds it to the
                    // location.
                    WhereToAddDevice.UnGroupedDevices -> return@forEach

                    else -> TODO(whereToAdd.toString())
                }

                // One controller per device is reused for every group address sent below.
                val controller = getBleDeviceController(device)

                // Each (groupAddress, reachFlag) pair from the policy becomes a separate
                // AddDeviceGroupCommand to the device's mesh address.
                for ((groupAddress, reachFlag) in groupAddresses) {
                    val deviceCommand = AddDeviceGroupCommand(groupAddress, reachFlag)
                    val meshAddress = device.meshAddress!!

                    // The first failed group command ends the step with
                    // CommissionFailedToAssignToMeshGroup.
                    controller.sendCommand(deviceCommand, meshAddress)
                        .onFailure {
                            log.e(it) { "assignToGroupsOperation error" }
                            return Err(GEError(GEErrorCode.CommissionFailedToAssignToMeshGroup))
                        }
                }
            }

        log.i { "assignToGroupsOperation complete" }

        return Ok(Unit)
    }

    /**
     * Builds a StandaloneDeviceModel with an ungrouped path for the device's location, then adds
     * it to the group from deviceMapping. This requires each device's mapping to already be a
     * concrete Group. The first failed add returns its error, and devices added before it stay
     * added.
     */
    private suspend fun saveStandaloneDeviceToCloudOperation(builder: StandaloneDeviceCommissionBuilder): Result<Unit, GEError> {
        for (device in builder.devices) {
            // write standalone device to cloud
            val deviceModel = StandaloneDeviceModel(
                device.id,
                device.externalUuid,
                device.firmwareVersion,
                device.name,
                DevicePath.Ungrouped(device.locationId),
                device.switchId,
                device.deviceType,
                device.wifiSsid,
                device.wifiMac
            )

            // get the group that we're adding this device to
            val mapping = builder.deviceMapping[device.id]
            val group = mapping as? WhereToAddDevice.Group ?: throw NotImplementedError()

            groupService.addStandaloneDeviceToGroup(group.groupId, deviceModel)
                .onFailure { return Err(it) }
        }

        log.i { "saveStandaloneDeviceToCloudOperation complete" }

        return Ok(Unit)
    }

    /**
     * Renames every standalone device to its builder name through deviceService; the step returns
     * Ok after the loop.
     */
    private suspend fun renameStandaloneDevice(builder: StandaloneDeviceCommissionBuilder): Result<Unit, GEError> {
        for (device in builder.devices) {
            deviceService.renameStandaloneDevice(device.id, device.name)
        }

        return Ok(Unit)
    }

    /**
     * Logs at INFO level with no throwable; because the function is inline, the message lambda
     * runs only when the logger accepts INFO.
     */
    private inline fun Logger.i(message: () -> String) {
        write(LogLevel.INFO, null, message)
    }

    /**
     * Logs at ERROR level; throwable defaults to null, so both log.e { ... } and log.e(error) {
     * ... } are accepted.
     */
    private inline fun Logger.e(throwable: Throwable? = null, message: () -> String) {
        write(LogLevel.ERROR, throwable, message)
    }

    // Logs the message only when the logger accepts the level for its tag
    private inline fun Logger.write(level: LogLevel, throwable: Throwable?, message: () -> String) {
        // The tag is read once, so the same value is used for the level check and for the log
        // call.
        val logTag = this.tag
        if (this.isLoggable(logTag, level)) {
            // formatMessage may return null, and in that case nothing is written.
            val text = this.formatMessage(message(), throwable)
            if (text != null) {
                this.log(level, logTag, text, throwable)
            }
        }
    }
}
