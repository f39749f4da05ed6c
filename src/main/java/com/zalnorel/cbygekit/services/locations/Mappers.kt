/*
 * Converts a location's cloud payload (LocationProperties with its device, group, scene, schedule
 * and standalone-device items) into app models, and converts app models and a LocationSnapshot
 * back into that payload. On the inbound path, parseResponseToLocationData parses groups first,
 * then subgroups, then devices, then scenes, which resolve their actions against the parsed
 * devices, and then standalone devices. Each parse step passes its new list and the previous
 * snapshot's map to calcChanges, which tags each item as ADDED, MODIFIED, NONE or REMOVED. Devices
 * are tied to groups and scene actions through a numeric transit device id built from the mesh
 * address, and getLocalMeshAddress and getTransitDeviceId convert between the two.
 */
package com.zalnorel.cbygekit.services.locations

import androidx.collection.SparseArrayCompat
import com.zalnorel.cbygekit.foundation.FormattingUtilities
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.foundation.db.StorageSnapshot
import com.zalnorel.cbygekit.foundation.formattedMacAddress
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.toMacAddress
import com.zalnorel.cbygekit.foundation.model.toMacAddressOrNull
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.foundation.permission.UserRole
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceId
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceModel
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.ColorMode
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.FanSpeed
import com.zalnorel.cbygekit.product.HardwareLoadTypeWrapper
import com.zalnorel.cbygekit.product.HvacSystem
import com.zalnorel.cbygekit.product.LOCAL_DEVICE_TYPE_OFFSET
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.product.SerialNumberWrapper
import com.zalnorel.cbygekit.product.SwitchSettings
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.product.supportsSwitchSettings
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceSpecificProperties
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModelList
import com.zalnorel.cbygekit.services.devices.model.UnknownDevice
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.SensorScheduleId
import com.zalnorel.cbygekit.services.groups.SensorScheduleModel
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.scenes.SceneActionModel
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponent
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.zalnorel.cbygekit.services.scenes.SceneModel
import com.zalnorel.cbygekit.services.scenes.SceneType
import com.zalnorel.cbygekit.services.scenes.ScheduleDay
import com.zalnorel.cbygekit.services.scenes.ScheduleFade
import com.zalnorel.cbygekit.services.scenes.ScheduleId
import com.zalnorel.cbygekit.services.scenes.ScheduleModel
import com.zalnorel.cbygekit.services.scenes.brightnessOrDefault
import com.zalnorel.cbygekit.services.scenes.color
import com.zalnorel.cbygekit.services.scenes.fanSpeedOrDefault
import com.zalnorel.cbygekit.services.scenes.isPoweredOn
import com.zalnorel.cbygekit.util.LocalDateTimeUtils
import com.zalnorel.cbygekit.util.formatDefault
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import kotlin.reflect.KClass

/**
 * Written as the Wi-Fi MAC of an outgoing device item whose model has no Wi-Fi MAC.
 */
private const val FAKE_MAC = "00:01:02:03:04:05"

/**
 * A getter, so each access asks Logging for the logger again instead of keeping one.
 */
private val logger: Logger
    get() = Logging.getLogger("Mappers")

/**
 * Optional per-type properties are copied only when their KClass key is in the map, so the item
 * fields for a missing key keep DeviceItem's defaults. A missing firmware version is written as
 * "Unknown", which toDevice turns back into null.
 */
private fun DeviceModel.toDeviceItem(): DeviceItem {
    val item = DeviceItem()
    item.deviceID = cloudId
    item.deviceType = type.value
    item.otaType = type.otaType.value
    item.displayName = name
    item.wifiMac = wifiMac?.value ?: FAKE_MAC
    item.wifiSsid = wifiSsid
    item.mac = id.mac.value
    item.switchID = switchId
    item.motionSensorState = motionSensorSettings
    item.firmwareVersion = firmwareVersion?.formatted ?: "Unknown"
    item.temperatureUnit = temperatureUnit
    // The cast is needed because the map is keyed by KClass but its values are typed only as
    // DeviceSpecificProperties.
    properties[SwitchSettings::class]?.let {
        item.switchSettings = it as SwitchSettings
    }
    properties[HardwareLoadTypeWrapper::class]?.let {
        item.loadType = (it as HardwareLoadTypeWrapper).loadType
    }
    properties[HvacSystem::class]?.let {
        item.hvacSystem = it as HvacSystem
    }
    properties[ThermostatSensorModelList::class]?.let {
        item.thermostatSensorList = it as ThermostatSensorModelList
    }
    return item
}

private fun UnknownDevice.toUnknownDeviceItem(): UnknownDeviceItem {
    return UnknownDeviceItem(cloudId, deviceTypeValue, mac, displayName, json)
}

/**
 * Builds the transit id as element id times 1000 plus base address. For example, element 2 with
 * base 5 gives 2005, and getLocalMeshAddress(2005) gives back that mesh address. parseScenes keys
 * devices by this value to match scene actions.
 */
fun DeviceModel.getTransitDeviceId(): Int {
    return meshAddress.deviceElementId * 1000 + meshAddress.deviceBaseAddress.toInt()
}

/**
 * Returns null, and logs why, when the type is 0 or unknown, the MAC is empty or unreadable, or
 * the mesh address can't be parsed or isn't a device address. A firmware version that can't be
 * parsed only becomes null and does not drop the device.
 */
fun DeviceItem.toDevice(
    location: LocationModel,
    path: DevicePath,
    fakeMeshAddress: Boolean = false,
): DeviceModel? {
    // fakeMeshAddress must be false; a true value throws IllegalArgumentException before any
    // parsing is done.
    require(!fakeMeshAddress) { "fakeMeshAddress can't be true in release builds" }
    val deviceType = this.deviceType.takeIf { it != 0 }
        ?: run { toDeviceLogError("deviceType == 0"); return null }

    val type = DeviceType.from(deviceType)
        ?: run { toDeviceLogError("unknown device type: $deviceType"); return null }

    // Switch settings are added only for types that support them. Wired switches get their load
    // type, and a SolGenIStandalone gets the location's serial number when one is set.
    val properties = mutableMapOf<KClass<out DeviceSpecificProperties>, DeviceSpecificProperties>().apply {
        if (type.supportsSwitchSettings) {
            put(SwitchSettings::class, this@toDevice.switchSettings)
        }
        if (type in DeviceType.allWiredSwitches) {
            put(
                HardwareLoadTypeWrapper::class,
                HardwareLoadTypeWrapper(this@toDevice.loadType)
            )
        } else if (type == DeviceType.SolGenIStandalone) {
            location.serialNumber?.let {
                put(
                    SerialNumberWrapper::class,
                    SerialNumberWrapper(it)
                )
            }
        }
    }
    val originalMac = this.mac.takeIf { it.isNotEmpty() }
        ?: run { toDeviceLogError("MAC is empty"); return null }

    val originalMeshAddress = if (fakeMeshAddress) MeshAddress.device(222, 7) else {
        try {
            // The mesh address is not stored in the item; it is rebuilt from the digits of the
            // cloud device id that follow the location id.
            getLocalMeshAddress(this.deviceID.extractTransitDeviceId(path.locationId.value)).also {
                require(it.isDevice) { "Illegal device mesh address: $it" }
            }
        } catch (e: Exception) {
            toDeviceLogError("Can't parse mesh address: $e");
            return null
        }
    }

    val correctedMac = try {
        // A short MAC is expanded and formatted first, then a reversed byte order is corrected
        // before it is parsed. Any exception in this chain drops the device.
        FormattingUtilities.doCorrectReversedMacAddress(
            FormattingUtilities.expandPartialMacAddress(originalMac)
                .formattedMacAddress
        )
            .toMacAddress()
    } catch (e: Exception) {
        toDeviceLogError("Illegal MAC: original=$originalMac");
        return null
    }

    // The device id pairs the corrected MAC with the element id from the mesh address, so elements
    // of one physical device share a MAC but keep distinct ids.
    val deviceId = DeviceId(correctedMac, originalMeshAddress.deviceElementId)

    // An unreadable Wi-Fi MAC becomes null instead of failing the conversion.
    val wifiMac = this.wifiMac
        ?.toMacAddressOrNull()

    hvacSystem?.let {
        properties[HvacSystem::class] = it
    }

    thermostatSensorList?.let {
        properties[ThermostatSensorModelList::class] = it
    }

    return DeviceModel(
        cloudId = this.deviceID,
        id = deviceId,
        wifiMac = wifiMac,
        wifiSsid = this.wifiSsid,
        type = type,
        meshAddress = originalMeshAddress,
        name = this.displayName,
        path = path,
        firmwareVersion = try {
            // "Unknown" is the placeholder toDeviceItem writes for a missing version, so it and
            // blank strings map to null rather than to a parsed version.
            this.firmwareVersion
                ?.takeUnless { it == "Unknown" }
                ?.takeIf { it.isNotBlank() }
                ?.let { FirmwareVersion(it, type) }
        } catch (e: IllegalArgumentException) {
            log.e(e, "Can't parse firmware version")
            null
        },
        switchId = this.switchID,
        motionSensorSettings = this.parseMotionSensorState(),
        temperatureUnit = this.temperatureUnit,
        properties = properties,
    )
}

private fun DeviceItem.toDeviceLogError(errorMessage: String) = logger.e("Can't convert Bulb to DeviceModel - $errorMessage")

/**
 * Items missing a cloud id or type value give null, and parseDevices drops them.
 */
private fun UnknownDeviceItem.toUnknownDevice(locationId: LocationId): UnknownDevice? {
    if (cloudId == null || deviceTypeValue == null) return null
    return UnknownDevice(
        cloudId = cloudId,
        deviceTypeValue = deviceTypeValue,
        mac = mac,
        displayName = displayName,
        locationId = locationId,
        json = json,
    )
}

/**
 * Splits a transit id into its thousands and remainder. For example, 2005 gives element 2 shifted
 * left by 8 (512) plus base 5, which is address 517. The base is simply added under the shifted
 * element, so it stays separate only while it is under 256.
 */
private fun getLocalMeshAddress(transitDeviceId: Int): MeshAddress {
    val baseAddress = transitDeviceId % 1000
    val elementId = (transitDeviceId / 1000) shl 8
    return MeshAddress((elementId + baseAddress).toUShort())
}

// The cloud device id is the location id's digits followed by the transit device id.
private fun Long.extractTransitDeviceId(locationId: Int): Int {
    // For example, location 42 and cloud id 422005 give a prefix length of 2 and a transit id of
    // 2005. An id no longer than the prefix, or a remainder that is not an Int, gives 0.
    val deviceElementIdPrefixLength = locationId.toString().length
    val strId = this.toString()
    return if (strId.length <= deviceElementIdPrefixLength) 0
    else strId.substring(deviceElementIdPrefixLength).toIntOrNull() ?: 0
}

/**
 * Gives the same formula as DeviceModel.getTransitDeviceId, applied to a bare mesh address; scene
 * actions use it for their target.
 */
private fun MeshAddress.getTransitDeviceId(): Int {
    return this.deviceElementId * 1000 + deviceBaseAddress.toInt()
}

/**
 * A firmware string that is missing becomes FirmwareVersion.UNKNOWN. A device type value that
 * DeviceType doesn't know throws IllegalStateException, which ends the whole parse.
 */
private fun StandaloneDeviceItem.toModel(path: DevicePath): StandaloneDeviceModel {
    return StandaloneDeviceModel(
        id = StandaloneDeviceId(deviceId),
        externalUuid = mac,
        firmwareVersion = firmwareVersion?.let { FirmwareVersion.decode(it) } ?: FirmwareVersion.UNKNOWN,
        name = displayName,
        path = path,
        switchId = switchId,
        deviceType = DeviceType.from(deviceType) ?: error("Unexpected device type = $deviceType"),
        wifiSsid = wifiSsid,
        wifiMac = wifiMac?.toMacAddressOrNull(),
    )
}

/**
 * Only a Group path is written as a groupId. Subgroup and ungrouped paths both give null, which
 * parseStandaloneDevices reads back as ungrouped.
 */
private fun StandaloneDeviceModel.toItem(): StandaloneDeviceItem {
    return StandaloneDeviceItem(
        mac = externalUuid,
        firmwareVersion = firmwareVersion.formatted,
        displayName = name,
        deviceId = id.id,
        deviceType = deviceType.value,
        switchId = switchId,
        groupId = (path as? DevicePath.Group)?.groupId?.value,
        wifiSsid = wifiSsid,
        wifiMac = wifiMac?.value,
    )
}

/**
 * Returns null for an id outside SensorScheduleId.VALUE_RANGE, and callers drop those schedules. A
 * missing simpleMode defaults to true, and the times fall back to the parser's default when they
 * can't be read.
 */
fun SensorSchedule.toSensorScheduleModel(): SensorScheduleModel? {
    if (id !in SensorScheduleId.VALUE_RANGE) {
        log.e("Can't convert SensorSchedule - illegal id: $id")
        return null
    }
    return SensorScheduleModel(
        id = SensorScheduleId(id),
        name = displayName,
        isEnabled = isEnabled,
        simpleMode = simpleMode ?: true,
        startTime = LocalDateTimeUtils.safeParseOrDefault(startTime),
        endTime = LocalDateTimeUtils.safeParseOrDefault(endTime),
        brightness = brightness,
        color = colorValue,
    )
}

private fun SensorScheduleModel.toSensorSchedule(): SensorSchedule {
    return SensorSchedule(
        brightness = brightness,
        displayName = name,
        isEnabled = isEnabled,
        endTime = endTime.formatDefault(),
        id = id.value,
        simpleMode = simpleMode,
        startTime = startTime.formatDefault(),
        cct = color,
    )
}

/**
 * Top-level groups are written with isSubgroup false and their subgroup ids. That flag is what
 * parseGroups and parseSubgroups use to split the array on the way back in.
 */
private fun GroupModel.toGroupItem(
    deviceIds: List<Int>,
    subgroupIds: List<Int>,
): GroupItem {
    return GroupItem(
        sensorSchedules = sensorSchedules.map { it.toSensorSchedule() },
        displayName = name,
        groupID = id.value,
        showOnHome = showOnHome,
        simpleMode = simpleMode,
        isSubgroup = false,
        deviceIDArray = deviceIds,
        subgroupIDArray = subgroupIds,
    )
}

/**
 * Subgroups are written with isSubgroup true and no subgroup ids of their own, since nesting stops
 * at one level.
 */
private fun SubgroupModel.toGroupItem(
    deviceIds: List<Int>,
): GroupItem {
    return GroupItem(
        sensorSchedules = sensorSchedules.map { it.toSensorSchedule() },
        displayName = name,
        groupID = id.value,
        showOnHome = showOnHome,
        simpleMode = simpleMode,
        isSubgroup = true,
        deviceIDArray = deviceIds,
        subgroupIDArray = emptyList(),
    )
}

/**
 * The schedule's fade, or NO_FADE when there is no schedule, is written into every action.
 * toSceneModel later reads the largest of these fades back as the schedule fade.
 */
fun SceneModel.toSceneItem(): SceneItem {
    val fade = schedule?.fade ?: ScheduleFade.NO_FADE
    return SceneItem(
        sceneId = id.id,
        isReal = isReal,
        sceneTypeId = sceneType.id,
        displayName = name,
        showOnHome = showOnHome,
        iconName = iconName,
        actions = sceneActions.map { it.toSceneAction(fade) },
    )
}

/**
 * The bright field holds the brightness for devices with a brightness component, else the
 * fan-speed byte code for fan devices, else 0. toSceneActionModel reads it back the same way by
 * capability.
 */
public fun SceneActionModel.toSceneAction(fade: ScheduleFade): SceneActionItem {
    return SceneActionItem(
        fade = if (fade == ScheduleFade.NO_FADE) 0 else fade.byteCode.toInt(),
        bright = when {
            this.supports(SceneDeviceStateComponent.BrightnessComponent) -> brightnessOrDefault
            this.supports(SceneDeviceStateComponent.FanSpeedComponent) -> fanSpeedOrDefault.byteCode.toInt()
            else -> 0
        },
        cctOrRgb = when (val c = color) {
            is RGBColor -> Utilities.getHexStringFromUByte(
                ubyteArrayOf(c.r.toUByte(), c.g.toUByte(), c.b.toUByte())
            ).replace(" ", "")
            is CCTColor -> c.percentage.toString()
            else -> ""
        },
        deviceId = targetMeshAddress.getTransitDeviceId(),
        deviceIsOn = isPoweredOn,
    )
}

fun ScheduleModel.toScheduleItem(): ScheduleItem {
    // The one schedule id fills both id and scheduleID. Only sceneID is set in the action, so the
    // start and end action ids are 0.
    return ScheduleItem(
        id = id.value,
        trigger = ScheduleTrigger(
            action = ScheduleTriggerAction(sceneId.id, 0, 0),
            startTime = startTimeCloud,
            cyc = daysCloud,
        ),
        state = enabled,
        scheduleID = id.value,
    )
}

/**
 * Groups are listed before subgroups in one array. Unknown-device items are appended to the device
 * items, which is why parseDevices separates them again by their class.
 */
fun LocationSnapshot.toLocationProperties(
    location: LocationModel,
): LocationProperties {
    val groups = groups.values.map {
        it.toGroupItem(getDeviceIdsForGroup(it.id), getSubgroupIds(it.id))
    } + subgroups.values.map { it.toGroupItem(getDeviceIdsForSubgroup(it.id)) }

    // A scene with several schedules is held as several models that share one sceneId, so it is
    // written once here while each of its schedules is still listed.
    val sceneActions = scenes.values.distinctBy { it.sceneId }.map { it.toSceneItem() }
    val schedules = scenes.values.map { it.schedule?.toScheduleItem() }
        .mapNotNull { it }

    // Only devices whose type value is below LOCAL_DEVICE_TYPE_OFFSET are written to the payload.
    val devices = devices.values.filter { it.type.value < LOCAL_DEVICE_TYPE_OFFSET }
    val deviceItems = devices.map { it.toDeviceItem() }
    val unknownDeviceItems = unknownDevices.values.map { it.toUnknownDeviceItem() }
    val standaloneDevices = standaloneDevices.values.map { it.toItem() }

    return LocationProperties(
        admin = location.admin?.toAdmin(),
        system = location.system?.toSystem(),
        deviceItems = deviceItems + unknownDeviceItems,
        standaloneDeviceItems = standaloneDevices,
        scenesArray = sceneActions,
        schedulesArray = schedules,
        groupsArray = groups.toMutableList(),
        switchIsAutoUpdate = location.switchIsAutoUpdate,
    )
}

/**
 * Both dates are optional. Each is read as an ISO instant or as a local date-time; see
 * parseTimestamp.
 */
private fun Admin.toAdminModel(): AdminModel {
    return AdminModel(
        email = emailAddress,
        lastUsedAt = lastUseDate?.parseTimestamp(),
        userId = userID,
        username = username,
        createdAt = createDate?.parseTimestamp(),
    )
}

private fun AdminModel.toAdmin(): Admin {
    return Admin(
        emailAddress = email,
        lastUseDate = lastUsedAt?.toString(),
        userID = userId,
        username = username,
        createDate = createdAt?.toString()
    )
}

/**
 * A string without an offset is read as a local date-time and placed at the system's current zone
 * offset, which is the offset now and not the one in effect on that date.
 */
private fun String.parseTimestamp() =
    try {
        Instant.parse(this)
    } catch (e: DateTimeParseException) {
        LocalDateTimeUtils.safeParseOrDefault(this)
            .toInstant(ZonedDateTime.now().offset)
    }

private fun SystemModel.toSystem(): System {
    return System(
        app = SystemApp(appBuild, appId, appName, appVersion),
        platform = SystemPlatform(os, machine, model, model, sdkVersion),
        timeInfo = timeZone?.let { TimeInfo(timeZone = it) },
        ltk = ltk,
    )
}

private fun System.toSystemModel(): SystemModel {
    return SystemModel(
        appBuild = app.build,
        appId = app.bundleID,
        appName = app.name,
        appVersion = app.version,
        os = platform.os,
        machine = platform.machine,
        model = platform.localizedModel,
        sdkVersion = platform.version,
        ltk = ltk,
        timeZone = timeInfo?.timeZone,
    )
}

/**
 * Returns only the location change when there are no properties. Otherwise the order matters:
 * subgroups need the subgroup-to-parent map from parseGroups, devices need the paths from both,
 * and scenes need the parsed devices. storedSnapshot defaults to previousSnapshot and is used only
 * for the hub device.
 */
fun parseResponseToLocationData(
    location: LocationModel,
    locationProperties: LocationProperties?,
    previousSnapshot: LocationSnapshot?,
    fakeDeviceMeshAddress: Boolean = false,
    storedSnapshot: LocationSnapshot? = previousSnapshot,
): LocationChangeRecord {
    // The location is ADDED when there is no previous location, MODIFIED when it differs by
    // equality, and NONE when it is equal.
    val locationChange = when {
        previousSnapshot?.location == null ->
            Change(location, ChangeType.ADDED)
        previousSnapshot.location != location ->
            Change(location, ChangeType.MODIFIED)
        previousSnapshot.location == location ->
            Change(location, ChangeType.NONE)
        else ->
            error("Unexpected state: previous location = ${previousSnapshot.location}, location = $location")
    }

    if (locationProperties == null) {
        return LocationChangeRecord(location = locationChange)
    }

    val groupParseResult = locationProperties.parseGroups(location, previousSnapshot)
    val subgroupParseResult = locationProperties.parseSubgroups(
        location = location,
        groupParseResult = groupParseResult,
        previousSnapshot = previousSnapshot,
    )

    // Subgroup paths are put after group paths, so a device listed in both a group and one of its
    // subgroups gets the Subgroup path.
    val deviceToGroupMapping = SparseArrayCompat<DevicePath>()
        .apply {
            putAll(groupParseResult.deviceToGroupMapping)
            putAll(subgroupParseResult.deviceToGroupMapping)
        }

    val devicesParseResult = locationProperties.parseDevices(
        location,
        deviceToGroupMapping,
        previousSnapshot,
        fakeDeviceMeshAddress,
        storedSnapshot,
    )

    val scenes = locationProperties.parseScenes(
        location = location,
        deviceModels = devicesParseResult.deviceChanges.map { it.value },
        previousSnapshot = previousSnapshot
    )

    val standaloneDevices = locationProperties.parseStandaloneDevices(
        location = location,
        previousSnapshot = previousSnapshot
    )


    return LocationChangeRecord(
        location = locationChange,
        groups = groupParseResult.groupChanges,
        subgroups = subgroupParseResult.subgroupChanges,
        devices = devicesParseResult.deviceChanges,
        unknownDevices = devicesParseResult.unknownDeviceChanges,
        scenes = scenes,
        standaloneDevices = standaloneDevices
    )
}


/**
 * Group and device ids are read in the same pass. A later group that lists the same subgroup or
 * device id replaces the earlier mapping.
 */
private fun LocationProperties.parseGroups(
    location: LocationModel,
    previousSnapshot: LocationSnapshot?,
): GroupParseResult {
    val locationId = location.id

    val groups = groupsArray
        .asSequence()
        .filterNot { it.isSubgroup }

    val actualGroupModels = ArrayList<GroupModel>()
    val subgroupMapping = SparseArrayCompat<GroupId>()
    val devicePaths = SparseArrayCompat<DevicePath>()
    for (group in groups) {
        val groupId = GroupId(locationId, group.groupID)
        for (subgroupId in group.subgroupIDArray) {
            subgroupMapping.put(subgroupId, groupId)
        }
        for (deviceId in group.deviceIDArray) {
            devicePaths.put(deviceId, DevicePath.Group(groupId))
        }
    }

    // GroupModel takes its values by position here, and a missing simpleMode defaults to true.
    groups.mapTo(actualGroupModels) { group ->
        GroupModel(
            group.groupID,
            locationId,
            group.displayName,
            group.sensorSchedules?.mapNotNull { it.toSensorScheduleModel() }
                ?: emptyList(),
            group.showOnHome,
            group.simpleMode ?: true,
        )
    }

    val groupChanges = calcChanges(
        newItems = actualGroupModels,
        existingItems = previousSnapshot?.groups ?: emptyMap(),
        keySelector = GroupModel::id
    )

    return GroupParseResult(
        groupChanges = groupChanges,
        subgroupToGroupMapping = subgroupMapping,
        deviceToGroupMapping = devicePaths,
    )
}

/**
 * A subgroup that no top-level group lists in its subgroup ids is logged and skipped, so its
 * devices keep a group path or fall back to ungrouped.
 */
private fun LocationProperties.parseSubgroups(
    location: LocationModel,
    groupParseResult: GroupParseResult,
    previousSnapshot: LocationSnapshot?,
): SubgroupParseResult {
    val locationId = location.id

    val subgroups = groupsArray
        .asSequence()
        .filter { it.isSubgroup }

    val actualSubgroups = ArrayList<SubgroupModel>()
    val subgroupToGroupMapping = groupParseResult.subgroupToGroupMapping
    val devicePaths = SparseArrayCompat<DevicePath>()
    for (subgroup in subgroups) {
        val parentGroupId = subgroupToGroupMapping.get(subgroup.groupID)
        if (parentGroupId == null) {
            log.e { "No mapping for ${subgroup.groupID}. We don't know which group it belongs to." }
            continue
        }

        val subgroupModel = SubgroupModel(
            subgroup.groupID,
            parentGroupId.value,
            locationId,
            subgroup.displayName,
            subgroup.sensorSchedules?.mapNotNull { it.toSensorScheduleModel() }
                ?: emptyList(),
            subgroup.showOnHome,
            subgroup.simpleMode ?: true,
        )
        actualSubgroups.add(subgroupModel)
        for (deviceId in subgroup.deviceIDArray) {
            devicePaths.put(deviceId, DevicePath.Subgroup(subgroupModel.id))
        }
    }

    val subgroupChanges = calcChanges(
        newItems = actualSubgroups,
        existingItems = previousSnapshot?.subgroups ?: emptyMap(),
        keySelector = SubgroupModel::id
    )

    return SubgroupParseResult(
        subgroupChanges = subgroupChanges,
        deviceToGroupMapping = devicePaths,
    )
}

private fun LocationProperties.parseDevices(
    location: LocationModel,
    deviceToGroupMapping: SparseArrayCompat<DevicePath>,
    previousSnapshot: LocationSnapshot?,
    fakeMeshAddress: Boolean,
    storedSnapshot: LocationSnapshot?,
): ParseDevicesResult {
    val locationId = location.id

    // A device that no group or subgroup lists by its transit id is placed as ungrouped in the
    // location. Items that toDevice rejects are dropped.
    val realDevices = deviceItems
        .asSequence()
        .filterIsInstance<DeviceItem>()
        .map { device ->
            val path = deviceToGroupMapping
                .get(device.deviceID.extractTransitDeviceId(locationId.value))
                ?: DevicePath.Ungrouped(locationId)
            device.toDevice(
                location,
                path,
                fakeMeshAddress = fakeMeshAddress,
            )
        }
        .mapNotNull { it }
        .toMutableList()

    val singleDevices = deviceItems
        .asSequence()
        .filterIsInstance<UnknownDeviceItem>()
        .map { it.toUnknownDevice(location.id) }
        .mapNotNull { it }
        .toList()

    // Adds a hub location's own device when the cloud list lacks it. The stored copy (with the
    // changes of the transaction that uploads) is preferred, so an unchanged hub is not reported as
    // MODIFIED and a changed one keeps its change.
    if (location.isHub() && realDevices.none { it.type.isHub() }) {
        location.getHubDeviceModel()?.let {
            realDevices.add(storedSnapshot?.devices?.get(it.id) ?: it)
        }
    }

    // Every device whose main device id has no main device in the list is removed. Filtering first
    // builds a separate list, so realDevices is not changed while it is being iterated.
    val mainDevices = realDevices
        .filter { it.isMainDevice }
        .associateBy(DeviceModel::id)
    realDevices
        .filterNot {
            mainDevices.containsKey(it.id.mainDeviceId)
        }
        .forEach {
            log.e("removing a corrupted single element without a main device: ${it.id}")
            realDevices.remove(it)
        }

    // Devices in the previous snapshot that are no longer in the list come back as REMOVED
    // changes.
    val deviceChanges = calcChanges(
        newItems = realDevices,
        existingItems = previousSnapshot?.devices ?: emptyMap(),
        keySelector = DeviceModel::id
    )

    val unknownDeviceChanges = calcChanges(
        newItems = singleDevices,
        existingItems = previousSnapshot?.unknownDevices ?: emptyMap(),
        keySelector = UnknownDevice::cloudId
    )

    return ParseDevicesResult(
        deviceChanges = deviceChanges,
        unknownDeviceChanges = unknownDeviceChanges,
    )
}

/**
 * A standalone item with a groupId is placed in that group; all others are ungrouped in the
 * location.
 */
private fun LocationProperties.parseStandaloneDevices(
    location: LocationModel,
    previousSnapshot: LocationSnapshot?,
): List<Change<StandaloneDeviceModel>> {
    val locationId = location.id

    val standaloneDevices = standaloneDeviceItems.map {
        val path = it.groupId?.let { DevicePath.Group(GroupId(locationId, it)) }
        it.toModel(path = path ?: DevicePath.Ungrouped(locationId))
    }

    val deviceChanges = calcChanges(
        newItems = standaloneDevices,
        existingItems = previousSnapshot?.standaloneDevices ?: emptyMap(),
        keySelector = StandaloneDeviceModel::id
    )

    return deviceChanges
}

/**
 * The map keys devices by transit id so each action's deviceId can find its target device. A scene
 * can add more than one model to the list; see toSceneModel.
 */
private fun LocationProperties.parseScenes(
    location: LocationModel,
    deviceModels: List<DeviceModel>,
    previousSnapshot: LocationSnapshot?
): List<Change<SceneModel>> {
    val locationId = location.id

    val deviceModelsByTransitId = deviceModels.associateBy { it.getTransitDeviceId() }

    val scenes = mutableListOf<SceneModel>()
    scenesArray.forEach { scene ->
        scenes += scene.toSceneModel(
            locationId = locationId,
            deviceModelsByTransitId = deviceModelsByTransitId,
            schedulesArray = schedulesArray,
        )
    }

    val sceneChanges = calcChanges(
        newItems = scenes,
        existingItems = previousSnapshot?.scenes ?: emptyMap(),
        keySelector = SceneModel::id
    )

    return sceneChanges
}

private fun SceneItem.toSceneModel(
    locationId: LocationId,
    deviceModelsByTransitId: Map<Int, DeviceModel>,
    schedulesArray: List<ScheduleItem>,
): List<SceneModel> {
    val sceneId = SceneId(locationId, sceneId)

    // An action whose transit id matches no parsed device is dropped silently.
    val actions = actions.mapNotNull {
        deviceModelsByTransitId[it.deviceId]
            ?.let { deviceModel -> it.toSceneActionModel(deviceModel) }
    }

    // The fade is taken from all raw actions, including the dropped ones. With no actions it falls
    // back to NO_FADE.
    val maxFade: ScheduleFade = this.actions
        .map { ScheduleFade.fromByteCode(it.fade.toUByte()) }
        .toList()
        .maxOfOrNull { it } ?: ScheduleFade.NO_FADE

    val schedules = schedulesArray.filter { schedule ->
        val scheduledSceneId = with(schedule.trigger.action) {
            // A schedule names its scene by sceneID, or by startActionID if that is 0, or else by
            // endActionID.
            val reducedId = sceneID
                .takeIf { it != 0 }
                ?: startActionID.takeIf { it != 0 }
                ?: endActionID
            SceneId(locationId, reducedId)
        }

        scheduledSceneId == sceneId
    }
        .map { schedule ->
            ScheduleModel(
                id = ScheduleId(locationId, schedule.scheduleID),
                sceneId = sceneId,
                enabled = schedule.state,
                startTime = schedule.trigger.startLocalDateTime,
                days = schedule.trigger.cyc.cycToScheduleDays(),
                fade = maxFade,
            )
        }

    // With two or more schedules, one model is made per schedule, with index 1, 2 and so on.
    // Otherwise a single model with index 0 is made, holding the one schedule or null.
    return if (schedules.size > 1) {
        schedules.mapIndexed { index, schedule ->
            SceneModel(
                sceneId = sceneId.id,
                index = index + 1,
                locationId = locationId,
                name = this.displayName,
                sceneType = SceneType.fromId(this.sceneTypeId),
                iconName = this.iconName,
                isReal = this.isReal == true,
                showOnHome = this.showOnHome == true,
                sceneActions = actions,
                schedule = schedule
            )
        }
    } else {
        val schedule = schedules
            .firstOrNull()

        listOf(
            SceneModel(
                sceneId = sceneId.id,
                index = 0,
                locationId = locationId,
                name = this.displayName,
                sceneType = SceneType.fromId(this.sceneTypeId),
                iconName = this.iconName,
                isReal = this.isReal == true,
                showOnHome = this.showOnHome == true,
                sceneActions = actions,
                schedule = schedule
            )
        )

    }
}

/**
 * The state map has entries only for what the device type supports: power for OnOff, a fan speed
 * from the bright byte for FanSpeed, and both brightness and a CCT or RGB color for Combo.
 */
private fun SceneActionItem.toSceneActionModel(deviceModel: DeviceModel) =
    SceneActionModel(
        targetDeviceId = deviceModel.id,
        targetMeshAddress = deviceModel.meshAddress,
        states = buildMap {
            if (deviceModel.type.capabilities.contains(Capability.OnOff)) {
                put(
                    SceneDeviceStateComponent.PowerStateComponent,
                    SceneDeviceStateComponent.PowerStateComponent(PowerState.from(this@toSceneActionModel.deviceIsOn)),
                )
            }

            if (deviceModel.type.capabilities.contains(Capability.FanSpeed)) {
                put(
                    SceneDeviceStateComponent.FanSpeedComponent,
                    SceneDeviceStateComponent.FanSpeedComponent(
                        FanSpeed.fromByteCode(this@toSceneActionModel.bright.toUByte())
                    ),
                )
            }

            if (deviceModel.type.capabilities.contains(Capability.Combo)) {
                put(
                    SceneDeviceStateComponent.BrightnessComponent,
                    SceneDeviceStateComponent.BrightnessComponent(this@toSceneActionModel.bright),
                )

                put(
                    SceneDeviceStateComponent.ColorComponent,
                    SceneDeviceStateComponent.ColorComponent(
                        when (this@toSceneActionModel.colorMode) {
                            ColorMode.CCT -> CCTColor(this@toSceneActionModel.cctColor)
                            ColorMode.RGB -> RGBColor(this@toSceneActionModel.rgbColor[0].toInt(), this@toSceneActionModel.rgbColor[1].toInt(), this@toSceneActionModel.rgbColor[2].toInt())
                        }
                    ),
                )
            }
        }
    )

/**
 * Each new item is compared with the existing item under its key: equal gives NONE, absent gives
 * ADDED, and different gives MODIFIED. Existing keys missing from the new items give REMOVED with
 * the old value. For example, new {a, b'} and existing {b, c} give a ADDED, b' MODIFIED and c
 * REMOVED. Two new items with one key each get their own change.
 */
public fun <T, K> calcChanges(
    newItems: List<T>,
    existingItems: Map<K, T>,
    keySelector: (T) -> K,
): List<Change<T>> {
    return buildList<Change<T>> {
        newItems.forEach { newItem ->
            val key = keySelector(newItem)
            when {
                existingItems[key] == newItem ->
                    add(Change(newItem, ChangeType.NONE))
                existingItems[key] == null ->
                    add(Change(newItem, ChangeType.ADDED))
                existingItems[key] != newItem ->
                    add(Change(newItem, ChangeType.MODIFIED))
            }
        }

        (existingItems.keys - newItems.map(keySelector).toSet()).forEach { key ->
            add(Change(existingItems.getValue(key), ChangeType.REMOVED))
        }
    }
}

/**
 * Bit 0 is Sunday through bit 6 for Saturday, and higher bits are ignored. For example, 65 (bits 0
 * and 6) gives Sunday and Saturday.
 */
private fun Int.cycToScheduleDays(): Set<ScheduleDay> = buildSet {
    if (this@cycToScheduleDays shr 0 and 1 != 0) add(ScheduleDay.SUNDAY)
    if (this@cycToScheduleDays shr 1 and 1 != 0) add(ScheduleDay.MONDAY)
    if (this@cycToScheduleDays shr 2 and 1 != 0) add(ScheduleDay.TUESDAY)
    if (this@cycToScheduleDays shr 3 and 1 != 0) add(ScheduleDay.WEDNESDAY)
    if (this@cycToScheduleDays shr 4 and 1 != 0) add(ScheduleDay.THURSDAY)
    if (this@cycToScheduleDays shr 5 and 1 != 0) add(ScheduleDay.FRIDAY)
    if (this@cycToScheduleDays shr 6 and 1 != 0) add(ScheduleDay.SATURDAY)
}


/**
 * Admin, system and auto-update come from the properties payload; the rest comes from the remote
 * location.
 */
fun LocationRemote.toLocationModel(properties: LocationProperties): LocationModel {
    return LocationModel(
        id = LocationId(id),
        name = name,
        mac = mac,
        meshPassword = accessKey,
        accessLevel = when {
            // A role of 0 means admin; any other value is a guest.
            role != 0 -> UserRole.GUEST
            else -> UserRole.ADMIN
        },
        productId = productId,
        admin = properties.admin?.toAdminModel(),
        system = properties.system?.toSystemModel(),
        switchIsAutoUpdate = properties.switchIsAutoUpdate,
        firmwareVersion = firmwareVersion,
        online = isOnline,
        serialNumber = serialNumber
    )
}

/**
 * Each location becomes a Wi-Fi device whose MAC is formatted and corrected for reversed byte
 * order, and the list is compared with the snapshot's Wi-Fi devices.
 */
fun List<LocationRemote>.toWifiDeviceModels(
    previousSnapshot: StorageSnapshot,
): List<Change<WifiDeviceModel>> {
    return map { location ->
        WifiDeviceModel(
            id = WifiDeviceId(location.id),
            mac = FormattingUtilities.doCorrectReversedMacAddress(
                location.mac
                    .formattedMacAddress
            )
                .toMacAddress(),
            productId = location.productId,
            mcuVersion = location.mcuVersion,
            firmwareVersion = location.firmwareVersion,
            accessKey = location.accessKey,
            name = location.name,
        )
    }.let {
        calcChanges(
            newItems = it,
            existingItems = previousSnapshot.wifiDevices,
            keySelector = WifiDeviceModel::id
        )
    }
}

/**
 * Returns null for locations that are not hubs, that have no product type, or whose product type
 * is not CReach or Sol. The model uses the location id as cloud id, the location MAC as both
 * device id and Wi-Fi MAC, and MeshAddress.SELF as its address.
 */
private fun LocationModel.getHubDeviceModel(): DeviceModel? {
    if (!isHub()) return null
    val productType = productType ?: return null
    val deviceType = when (productType) {
        ProductType.CReach -> DeviceType.CReach
        ProductType.Sol -> DeviceType.SolGenIStandalone
        else -> return null
    }
    val mac = MacAddress.parse(mac)
    return DeviceModel(
        cloudId = id.value.toLong(),
        id = DeviceId.main(mac),
        wifiMac = mac,
        wifiSsid = null,
        type = deviceType,
        meshAddress = MeshAddress.SELF,
        name = productType.string,
        path = DevicePath.Ungrouped(id),
        firmwareVersion = null,
        switchId = null,
        motionSensorSettings = MotionSensorSettings.DEFAULT,
        temperatureUnit = null,
    )
}

/**
 * Also a getter, under a separate logger name from the one above, and used by the parse and scene
 * functions.
 */
private val log: Logger
    get() = Logging.getLogger("LocationPropertiesMapper")
