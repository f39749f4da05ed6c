/*
 * Commissions a Wi-Fi hub and moves an existing mesh location into it. sendCredentials and
 * subscribeWifi each open a direct agent connection through directHubConnection, then push Wi-Fi
 * credentials or subscribe the device, and reset the agent's DTLS and login mode afterwards.
 * commission runs a fixed, ordered list of builder steps, stopping at the first Err, and then
 * fetches the location keyed by the hub's device id. The mesh step packs the old location's
 * devices, groups, scenes and schedules into a HubMeshUpgrade payload sent over the mesh. The
 * cloud step then rewrites bulb ids under the hub id, deletes the old location and gives its name
 * to the hub's location.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.http.HttpManager
import com.zalnorel.cbygekit.foundation.http.IODispatcher
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.foundation.permission.UserRole
import com.zalnorel.cbygekit.foundation.wifi.HubManager
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.ProductCategory
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.command.QueryHubFirmwareUpdatesCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import com.zalnorel.cbygekit.services.devices.command.UpgradeHubLocationCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.notification.HubLocationUpgradeProgressNotification
import com.zalnorel.cbygekit.services.devices.xlink.upgradeMacAddress
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.DeviceItem
import com.zalnorel.cbygekit.services.locations.HubLocationService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.getTransitDeviceId
import com.zalnorel.cbygekit.services.scenes.ScheduleFade
import com.zalnorel.cbygekit.services.scenes.ScheduleModel
import com.zalnorel.cbygekit.services.scenes.SceneModel
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.zalnorel.cbygekit.services.scenes.brightnessOrDefault
import com.zalnorel.cbygekit.services.scenes.color
import com.zalnorel.cbygekit.services.scenes.powerState
import com.zalnorel.cbygekit.services.user.User
import com.zalnorel.cbygekit.services.user.UserService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess

import io.xlink.wifi.sdk.manage.XDeviceManage

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Also acts as its own CoroutineScope, so coroutines started from it run on the IO dispatcher
 * under commissionJob.
 */
internal class HubCommissionServiceDefault(
    private val hubManager: HubManager,
    private val httpManager: HttpManager,
    private val wifiDeviceService: WifiDeviceService,
    private val userService: UserService,
    private val locationService: LocationService,
    private val hubLocationService: HubLocationService,
    private val groupService: GroupService,
    private val deviceService: DeviceServiceDefault,
    private val sceneService: SceneService,
    private val xlinkAgentManager: XlinkAgentManager,
) : HubCommissionService, CoroutineScope {
    companion object {
        val log: Logger = Logging.getLogger("HubCommissionService")
    }

    /**
     * Parent job for this scope; cancelling it makes the ensureActive checks in the workflow steps
     * throw.
     */
    private val commissionJob = Job()
    override val coroutineContext: CoroutineContext = IODispatcher + commissionJob

    /**
     * Steps run in this order, and each step sees the state left by the previous one. The cloud
     * upgrade comes after the mesh upgrade and the reconnect, and clearing the LTK comes last.
     * reconnectToHub, handleConnectionTermination and queryFirmwareVersion always return Ok, so
     * only the other steps can stop the workflow.
     */
    private val commissionWorkflow = listOf<suspend HubDeviceCommissionBuilder.() -> Result<Unit, GEError>>(
        { checkCurrentLocation() },
        { upgradeMesh() },
        { reconnectToHub() },
        { upgradeLocationInCloud() },
        { handleConnectionTermination() },
        { queryFirmwareVersion() },
        { clearLocationLTK() },
    )

    // Logs the message only when the level is enabled for this logger's tag
    private fun Logger.logAt(level: LogLevel, message: String) {
        val logTag = tag
        if (isLoggable(logTag, level)) {
            // When formatMessage returns null, nothing is logged even though the level is enabled.
            formatMessage(message, null)?.let { formatted -> this.log(level, logTag, formatted, null) }
        }
    }

    override suspend fun sendCredentials(
        type: ProductType,
        ssid: String,
        password: String?,
    ): Result<HubDeviceRecord, GEError> {
        // Non-hub types are rejected before the agent mode is changed, so the reset in the final
        // also block does not run for them.
        if (!type.isHub) {
            log.e("Illegal product type $type")
            return Err(GEError(GEErrorCode.IllegalProductType))
        }
        // Credentials are sent with DTLS on and login off.
        return directHubConnection(true, false)
            .andThen {
                // A null password is sent as an empty string.
                hubManager.setWifiCredentials(type, ssid, password ?: "")
            }
            .map {
                HubDeviceRecord(it, type)
            }
            .onSuccess { log.logAt(LogLevel.INFO, "Successfully sendCredentials") }
            .onFailure { log.logAt(LogLevel.ERROR, "Failed to sendCredentials") }
            .also {
                // Runs after both success and failure, so the agent always goes back to DTLS off
                // with login on.
                xlinkAgentManager.setUseDtls(false, true)
            }
    }

    override suspend fun subscribeWifi(record: HubDeviceRecord): Result<Unit, GEError> {
        val device = record.xDevice

        // Here both DTLS and login are on, unlike in sendCredentials.
        return directHubConnection(true, true)
            .andThen {
                // If a location already has the hub's device id as its id, it is deleted first.
                // When there is none, the chain continues with Ok.
                val locationId = LocationId(device.deviceId)
                locationService.getLocation(locationId)?.let {
                    locationService.delete(locationId)
                } ?: Ok(Unit)
            }
            .andThen {
                // The device is added to the XLink device manager only when it is not already
                // registered there, which avoids adding it twice.
                if (XDeviceManage.getInstance().getDevice(device.deviceId) == null) {
                    XDeviceManage.getInstance().addDevice(device)
                }
                wifiDeviceService.subscribeDevice(device, 6)
            }
            .onSuccess { log.logAt(LogLevel.INFO, "Successfully subscribeHub") }
            .onFailure { log.logAt(LogLevel.ERROR, "Failed to subscribeHub") }
            .mapToCompletion()
            .also {
                xlinkAgentManager.setUseDtls(false, true)
            }
    }

    /**
     * Switches the agent mode, then suspends until an emitted agent state passes
     * DirectHubConnectionFilter(useLogin). The whole wait is limited to 15 seconds, and a timeout
     * becomes HubCommissionFailed. Other exceptions are not caught.
     */
    private suspend fun directHubConnection(useDtls: Boolean, useLogin: Boolean): Result<Unit, GEError> =
        try {
            withTimeout(15_000) {
                xlinkAgentManager.setUseDtls(useDtls, useLogin)
                xlinkAgentManager.observeAgentState().first(DirectHubConnectionFilter(useLogin))
                Ok(Unit)
            }
        } catch (e: TimeoutCancellationException) {
            Err(GEError(GEErrorCode.HubCommissionFailed))
        }

    /**
     * Each iteration checks the previous result before running the next step. For example, if
     * upgradeMesh returns Err, reconnectToHub and every later step are skipped, and that Err is
     * returned instead of fetching the hub.
     */
    override suspend fun commission(builder: HubDeviceCommissionBuilder): Result<LocationModel, GEError> {
        var result: Result<Unit, GEError> = Ok(Unit)
        for (step in commissionWorkflow) {
            if (result !is Ok) break
            result = builder.step()
            result.onFailure { log.e(it, "Commissioning failed") }
        }
        if (result is Err) return result

        // Reached only when every step returned Ok; the location is looked up by the hub's xDevice
        // id.
        return fetchHub(builder.device.record.xDevice.deviceId)
    }

    /**
     * Rejects a location whose product id equals the CReach or SolGenIStandalone OTA product id.
     * It also rejects any location that already holds a device with the SetWifi capability.
     */
    private suspend fun HubDeviceCommissionBuilder.checkCurrentLocation(): Result<Unit, GEError> {
        // Throws CancellationException if the scope was cancelled, so a cancelled commission stops
        // here rather than returning an Err.
        coroutineContext.ensureActive()
        log.logAt(LogLevel.INFO, "checkCurrentLocation start")
        if (location.productId == DeviceType.CReach.otaProductId ||
            location.productId == DeviceType.SolGenIStandalone.otaProductId
        ) {
            return Err(GEError(GEErrorCode.DeviceTypeAlreadyExists))
        }

        val deviceFilter = DeviceFilter.Location(location.id)
        val devices = deviceService.getDevices(deviceFilter)
        if (devices.filter { device -> device.type.capabilities.contains(Capability.SetWifi) }.isNotEmpty()) {
            return Err(GEError(GEErrorCode.DeviceCannotBeCommissionedIntoLocation))
        }
        log.logAt(LogLevel.INFO, "checkCurrentLocation complete")
        return Ok(Unit)
    }

    /**
     * Needs the fetched user and an authorize key, and builds the whole upgrade payload before
     * connecting. It then connects to the uncommissioned hub for up to 60 seconds and sends the
     * upgrade command to MeshAddress.SELF. It collects the progress notifications until the flow
     * completes, and only logs them. Every failure is logged and then mapped to
     * HubCommissionFailed.
     */
    private suspend fun HubDeviceCommissionBuilder.upgradeMesh(): Result<Unit, GEError> {
        coroutineContext.ensureActive()
        log.logAt(LogLevel.INFO, "upgradeMesh start")
        val hubXDevice = device.record.xDevice
        val user = userService.fetchedUser() ?: return Err(GEError(GEErrorCode.UserNotFound))
        val authKey = httpManager.authorizeKey() ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))
        val upgrade = prepareHubMeshUpgrade(location, user, authKey)

        val controller = deviceService.createUncommissionedHubDeviceController(location.id, hubXDevice)
        try {
            val upgradeResult =
                controller
                    .connect(60_000)
                    .andThen {
                        controller.sendMulticastCommand(
                            UpgradeHubLocationCommand(upgrade),
                            MeshAddress.SELF,
                        )
                    }.onSuccess { notifications ->
                        notifications.collect(
                            object : FlowCollector<HubLocationUpgradeProgressNotification> {
                                override suspend fun emit(value: HubLocationUpgradeProgressNotification) {
                                    log.i("Hub location upgrade progress: $value")
                                }
                            },
                        )
                    }
                    .onFailure {
                        log.e(it, "Mesh upgrade failure")
                    }.mapError {
                        GEError(GEErrorCode.HubCommissionFailed)
                    }.mapToCompletion()
            return upgradeResult
        } finally {
            log.v("Releasing uncommissioned hub device controller...")
            controller.release()
        }
    }

    /**
     * Reads the old location's extended properties and moves each DeviceItem id under the hub id.
     * It writes the properties to the hub, fetches the hub's location, deletes the old location,
     * and renames the hub's location to the old name. Any failure becomes HubCommissionFailed.
     */
    private suspend fun HubDeviceCommissionBuilder.upgradeLocationInCloud(): Result<Unit, GEError> {
        coroutineContext.ensureActive()
        log.logAt(LogLevel.INFO, "upgradeLocationInCloud start")
        val hubXDevice = device.record.xDevice
        hubLocationService.fetchExtendedProperties(location.id, location.productId)
            .map { props ->
                props.deviceItems
                    .filterIsInstance<DeviceItem>()
                    .forEach { lightProps ->
                        try {
                            // Item ids are changed in place. A NumberFormatException returns from
                            // the whole function, because forEach and map are inline, so no
                            // properties are written.
                            val newId = convertBulbDeviceId(lightProps.deviceID, location.id.value, hubXDevice.deviceId)
                            lightProps.deviceID = newId
                        } catch (e: NumberFormatException) {
                            log.e(e, "Failed to upgradeLocationInCloud")
                            return Err(GEError(GEErrorCode.HubCommissionFailed))
                        }
                    }
                props
            }
            .andThen { updatedProps ->
                hubLocationService.updateExtendedProperties(
                    hubXDevice.productId,
                    hubXDevice.deviceId,
                    updatedProps,
                )
            }
            .andThen {
                // The hub's location is fetched before the old one is deleted, so a failed fetch
                // leaves the old location in place.
                locationService.fetch(LocationId(hubXDevice.deviceId))
            }
            .andThen {
                locationService.delete(location.id)
            }
            .andThen {
                locationService.rename(LocationId(hubXDevice.deviceId), location.name)
            }
            .mapToCompletion()
            .onSuccess { log.logAt(LogLevel.INFO, "Successfully upgradeLocationInCloud") }
            .onFailure { e ->
                log.e(e, "Failed to upgradeLocationInCloud")
                // The original error is only logged; callers always get HubCommissionFailed.
                return Err(GEError(GEErrorCode.HubCommissionFailed))
            }
        log.logAt(LogLevel.INFO, "upgradeLocationInCloud complete")
        return Ok(Unit)
    }

    /**
     * Replaces the leading digits of the bulb id with the new location id. Only the digit count of
     * currentLocationId is used, and the leading digits themselves are not compared. Example: bulb
     * 123405 with current 1234 drops four digits to leave "05", and new 987 gives 98705.
     */
    private fun convertBulbDeviceId(
        bulbDeviceId: Long,
        currentLocationId: Int,
        newLocationId: Int,
    ): Long {
        val currentIdLength = currentLocationId.toString().length
        val bulbDeviceIdString = bulbDeviceId.toString()
        // A bulb id no longer than the location id would leave no suffix, so it is rejected.
        // toLong can also throw NumberFormatException when the joined digits exceed the Long
        // range.
        if (bulbDeviceIdString.length <= currentIdLength) {
            throw NumberFormatException()
        }

        val rest = bulbDeviceIdString.substring(currentIdLength)
        return "$newLocationId$rest".toLong()
    }

    /**
     * The cast throws ClassCastException if the Wi-Fi controller is not a
     * HubDeviceControllerInternal. A failed connect is only logged, and the step still returns Ok.
     */
    private suspend fun HubDeviceCommissionBuilder.reconnectToHub(): Result<Unit, GEError> {
        log.i("Reconnection to hub")
        val controller =
            deviceService
                .getDeviceController(device.id, ConnectionType.WIFI) as HubDeviceControllerInternal
        controller.connect().onFailure {
            log.e(it, "Can't reconnect to hub")
        }.onSuccess {
            log.i("Reconnection to hub - success")
        }
        return Ok(Unit)
    }

    private suspend fun HubDeviceCommissionBuilder.handleConnectionTermination(): Result<Unit, GEError> {
        log.i("Awaiting connection termination")
        val controller =
            deviceService
                .getDeviceController(device.id, ConnectionType.WIFI) as HubDeviceControllerInternal
        // Waits at most 30 seconds for the connection to end. On timeout withTimeoutOrNull returns
        // null and the step carries on to reconnect anyway.
        withTimeoutOrNull(30_000) {
            ConnectionTerminationWait(controller).await()
        }
        log.i("Awaiting connection termination - done. Will reconnect...")
        // The reconnect may take up to 60 seconds; a failure is only logged and the workflow
        // continues.
        controller.connect(60_000).onFailure {
            log.e(it, "Awaiting connection - failure")
        }
        return Ok(Unit)
    }

    /**
     * Builds the payload the hub receives over the mesh. CReach devices are left out of the device
     * list, so scene actions and group members that refer to them are dropped as well.
     */
    private suspend fun prepareHubMeshUpgrade(
        location: LocationModel,
        user: User,
        authorizeKey: String,
    ): HubMeshUpgrade {
        val scenes = sceneService.getAllScenes(location.id)
        val groups = groupService.getAllGroups(location.id)
        val devices =
            deviceService
                .getDevices(DeviceFilter.Location(location.id))
                .filter {
                    it.type.productCategory != ProductCategory.CReach
                }
        val meshUsers = userManagementMap(user, authorizeKey, location.accessLevel)
        val bleNetwork = BleNetwork(location.mac, location.meshPassword.toString())
        val deviceProps = devicesToUpgradeDevices(devices, groups, scenes)
        // Maps each device's upgrade MAC address to its transit id; if two devices share an
        // address, the later one wins.
        val bulbDeviceToCloudDevice = devices.associate { it.upgradeMacAddress to it.getTransitDeviceId() }
        val groupProps = groupsToUpgradeGroup(groups, devices)
        val sceneProps = scenesToUpgradeScene(scenes, devices)
        val scheduleProps = schedulesToUpgradeSchedule(scenes, devices)
        return HubMeshUpgrade(
            meshUsers,
            bleNetwork,
            deviceProps,
            bulbDeviceToCloudDevice,
            groupProps,
            sceneProps,
            scheduleProps,
        )
    }

    /**
     * Grants the fetched user alone, keyed by email. The role is sent as its enum ordinal, so
     * reordering UserRole changes the value sent.
     */
    private fun userManagementMap(
        user: User,
        authorizeKey: String,
        userRole: UserRole,
    ): Map<String, UserPermissions> =
        mapOf(
            user.email to UserPermissions(
                authorizeKey,
                userRole.ordinal,
            ),
        )

    /**
     * Keyed by transit device id, so a repeated id keeps the last device. A missing firmware
     * version is sent as "Unknown". A device's scene list holds every scene with at least one
     * action targeting that device.
     */
    private fun devicesToUpgradeDevices(
        devices: List<DeviceModel>,
        groups: List<GroupModel>,
        scenes: List<SceneModel>,
    ): Map<Int, UpgradeDevice> {
        return buildMap {
            devices.forEach { device ->
                val id = device.getTransitDeviceId()
                put(
                    id,
                    UpgradeDevice(
                        device.name,
                        device.mac.value,
                        device.type.value,
                        device.firmwareVersion?.formatted ?: "Unknown",
                        deviceGroupIds(device.path, groups),
                        scenes.filter { s -> s.sceneActions.map { a -> a.targetDeviceId }.contains(device.id) }.map { s -> s.id.id },
                    ),
                )
            }
        }
    }

    private fun groupsToUpgradeGroup(
        groups: List<GroupModel>,
        devices: List<DeviceModel>,
    ): Map<Int, UpgradeGroup> {
        // Each group id is ORed with 0x8000. For example, group 3 becomes 0x8003, which is 32771.
        return groups.associate { group ->
            val upgradeId = group.groupId or 0x8000
            upgradeId to
                UpgradeGroup(
                    group.name,
                    groupDevicesIds(group, devices),
                )
        }
    }

    private fun scenesToUpgradeScene(
        scenes: List<SceneModel>,
        devices: List<DeviceModel>,
    ): Map<Int, UpgradeScene> {
        // Actions whose target device is not in the filtered device list are dropped by the
        // mapNotNull below.
        val idDevice = devices.associateBy { it.id }
        return buildMap {
            scenes.forEach { scene ->
                val sceneUpgradeId = scene.sceneId or 0x8000
                val actions =
                    scene.sceneActions
                        .mapNotNull { action -> idDevice[action.targetDeviceId]?.let { Pair(it.getTransitDeviceId(), action) } }
                        .toMap()
                val fade = scene.schedule?.fade ?: ScheduleFade.NO_FADE
                put(
                    sceneUpgradeId,
                    UpgradeScene(
                        scene.name,
                        actions.mapValues { (_, action) ->
                            val colorValue = action.color
                            // A CCT colour supplies the percentage, and anything else uses 0xFE.
                            // The RGB channels are 0 unless the colour is RGBColor.
                            val percent = if (colorValue is CCTColor) colorValue.percentage else 0xFE
                            val red = if (colorValue is RGBColor) colorValue.r else 0
                            val green = if (colorValue is RGBColor) colorValue.g else 0
                            val blue = if (colorValue is RGBColor) colorValue.b else 0
                            // A missing power state is sent as OFF, and the same percent value
                            // fills several fields of the device entry.
                            UpgradeSceneDevice(
                                (action.powerState ?: PowerState.OFF).code,
                                action.brightnessOrDefault,
                                percent,
                                percent,
                                red,
                                green,
                                blue,
                                percent,
                                percent,
                                percent,
                                percent,
                                fade.byteCode.toInt(),
                            )
                        },
                    ),
                )
            }
        }
    }

    private fun schedulesToUpgradeSchedule(
        scenes: List<SceneModel>,
        devices: List<DeviceModel>,
    ): Map<Int, UpgradeSchedule> {
        // Scenes without a schedule are skipped. Schedules sharing an id collapse into one entry,
        // and the last one wins.
        val upgradeSchedule =
            buildMap<Int, ScheduleModel> {
                scenes
                    .mapNotNull { scene -> scene.schedule?.let { scene to it } }
                    .associate { Pair(it.second.id, it.second) }
                    .forEach {
                        put(it.key.value, it.value)
                    }
            }
        return buildMap {
            upgradeSchedule.forEach { (id, schedule) ->
                val offset = schedule.startTime?.let { it.hour * 3600 + it.minute * 60 + it.second } ?: 0
                val action =
                    UpgradeTriggerAction(
                        triggerType = 0,
                        startActionId = schedule.sceneId.id + 50,
                        sceneGroupId = schedule.sceneId.id,
                    )
                put(
                    id,
                    UpgradeSchedule(
                        0,
                        if (schedule.enabled) 1 else 0,
                        UpgradeTrigger(
                            schedule.daysCloud,
                            offset,
                            action,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Returns the device's group or subgroup id only if a group with that id is in the list.
     * Ungrouped devices, or ids matching no group, give an empty list.
     */
    private fun deviceGroupIds(
        path: DevicePath,
        groups: List<GroupModel>,
    ): List<Int> = when (path) {
        is DevicePath.Group -> groups.map { it.id.value }.filter { it == path.groupId.value }
        is DevicePath.Subgroup -> groups.map { it.id.value }.filter { it == path.subgroupId.value }
        is DevicePath.Ungrouped -> emptyList()
    }

    /**
     * A group includes devices placed directly in it, plus devices in a subgroup when either the
     * subgroup id or its parent group id matches. Results are transit device ids.
     */
    private fun groupDevicesIds(
        groupModel: GroupModel,
        devices: List<DeviceModel>,
    ) = devices.filter { device ->
        when (val path = device.path) {
            is DevicePath.Group -> groupModel.id.value == path.groupId.value

            is DevicePath.Subgroup ->
                groupModel.id.value == path.subgroupId.value ||
                    groupModel.id.value == path.subgroupId.groupId.value

            is DevicePath.Ungrouped -> false
        }
    }.map {
        it.getTransitDeviceId()
    }

    /**
     * Both the firmware version query and the update check only log their failures, so this step
     * always returns Ok once the scope is active.
     */
    private suspend fun HubDeviceCommissionBuilder.queryFirmwareVersion(): Result<Unit, GEError> {
        coroutineContext.ensureActive()
        log.i("queryFirmwareVersion")
        val stateManager = deviceService.getDeviceStateManager(device.id)
        stateManager.requireFirmwareVersion().onSuccess {
            log.i("Successfully get HUB Version")
        }.onFailure {
            log.e(it, "Failed to get HUB Version")
        }
        log.i("Initiate firmware updates check...")
        val controller = deviceService.getDeviceController<DeviceController>(device.id, ConnectionType.WIFI)
        controller
            .sendCommand(QueryHubFirmwareUpdatesCommand(false).ignoreResult())
            .onFailure {
                log.w(it, "Can't initiate firmware updates check")
            }
        return Ok(Unit)
    }

    /**
     * The only late step that can fail the workflow. The LTK is cleared for the location keyed by
     * the hub's device id, and the original error is returned unmapped.
     */
    private suspend fun HubDeviceCommissionBuilder.clearLocationLTK(): Result<Unit, GEError> {
        locationService
            .clearLTK(LocationId(device.record.xDevice.deviceId))
            .onSuccess { log.logAt(LogLevel.INFO, "Successfully cleared LTK") }
            .onFailure { error ->
                log.logAt(LogLevel.ERROR, "Failure on clearing LKT $error")
                return Err(error)
            }
        return Ok(Unit)
    }

    /**
     * A failed fetch is logged and returned as HubCommissionFailed; a success returns the hub's
     * LocationModel.
     */
    private suspend fun fetchHub(xDeviceId: Int): Result<LocationModel, GEError> {
        coroutineContext.ensureActive()
        log.logAt(LogLevel.INFO, "fetch Hub")
        val locationId = LocationId(xDeviceId)
        return locationService.fetch(locationId)
            .onSuccess { log.logAt(LogLevel.INFO, "Successfully fetch HUB: $it") }
            .onFailure { e ->
                log.e(e, "Failed to fetch HUB")
                return Err(GEError(GEErrorCode.HubCommissionFailed))
            }
            .mapError { GEError(GEErrorCode.HubCommissionFailed) }
    }
}
