/*
 * Joins the GE SDK's device records for one location with that location's room and group maps to
 * build app devices, then adds connection state, tracked components and settings restrictions
 * before emitting them. Observation runs in a set order: each collection makes a random tracking
 * id, registers component tracking for every matching device and its children, builds the device
 * flows, and releases the tracking on completion, even when the collector is cancelled. Commands
 * take a one-shot path instead: fetchDeviceMap pairs each matching app device with its SDK record,
 * sendCommand sends to all of them at once, and sendCommandToSdk routes each command type to a
 * controller command, a data point publish, a motion sensor call, or a device, room or group call.
 * SDK errors become app errors through the shared error mapper at each boundary.
 */
package com.selrono.oneapp.data.devices.ge

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.selrono.oneapp.common.extensions.reduceCompletions
import com.selrono.oneapp.data.devices.ge.mappers.AmbientLightLevelToGELightSensorSensitivityMapper
import com.selrono.oneapp.data.devices.ge.mappers.BulbTypeToGEHardwareLoadTypeMapper
import com.selrono.oneapp.data.devices.ge.mappers.DeviceToSettingsRestrictionsMapper
import com.selrono.oneapp.data.devices.ge.mappers.FanModeToGEFanModeMapper
import com.selrono.oneapp.data.devices.ge.mappers.FanRunTimeToGEFanRunTimeMapper
import com.selrono.oneapp.data.devices.ge.mappers.FanSpeedToGEFanSpeedMapper
import com.selrono.oneapp.data.devices.ge.mappers.LightRingIndicatorModeToLEDIndicatorModeMapper
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensitivityLevelToGEMotionSensorSensitivityMapper
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensorScheduleItemToGESensorSchedule2ItemMapper
import com.selrono.oneapp.data.devices.ge.mappers.MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper
import com.selrono.oneapp.data.devices.ge.mappers.TemperatureToGETemperatureMapper
import com.selrono.oneapp.data.devices.ge.mappers.TemperatureUnitToGETemperatureUnitMapper
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatHoldStatusToGEThermostatRunModeMapper
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatModeToGEThermostatModeMapper
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.data.groups.ge.GEGroupDataSource
import com.selrono.oneapp.data.locations.ge.GELocationDataSource
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource
import com.selrono.oneapp.domain.CommandNotSupported
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.WrongDeviceDataSource
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import com.selrono.oneapp.domain.devices.model.children
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.zalnorel.cbygekit.foundation.model.HumidityOffset
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.SetBrightnessCommand
import com.zalnorel.cbygekit.services.devices.command.SetCCTColorCommand
import com.zalnorel.cbygekit.services.devices.command.SetComboCommand
import com.zalnorel.cbygekit.services.devices.command.SetFanSpeedCommand
import com.zalnorel.cbygekit.services.devices.command.SetPowerStateCommand
import com.zalnorel.cbygekit.services.devices.command.SetRGBColorCommand
import com.zalnorel.cbygekit.services.devices.command.SetSolConfigCommand
import com.zalnorel.cbygekit.services.devices.command.SetSwitchLoadTypeCommand
import com.zalnorel.cbygekit.services.devices.command.SleepDeviceCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.datapoint.AutoOtaUpdateSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DehumidificationEnabledSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DehumidificationSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FanModeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FanRunTimeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureCoolSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureEcoMaximumSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureEcoMinimumSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureHeatSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureUnitSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatEarlyOnSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHumidityOffsetSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatTemperatureOffsetSetDataPoint
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService
import com.zalnorel.cbygekit.product.SensorSchedule2
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.withContext


/**
 * Narrows a generic device id to the GE kind. Any other DeviceId subtype throws
 * WrongDeviceDataSource instead of returning a Result, so a caller holding a mixed id gets an
 * exception.
 */
fun DeviceId.requireGE(): GEDeviceId = (this as? GEDeviceId) ?: throw WrongDeviceDataSource()

/**
 * The GE devices of a location: their records from the SDK's DeviceService, mapped to app devices
 * with their room and group, their connection state and the components tracked for them. Commands
 * go to the SDK: the device's controller, its data point manager, or the group, motion sensor and
 * device services.
 */
@Singleton
class GEDeviceDataSource @Inject internal constructor(
    private val locationDataSource: GELocationDataSource,
    internal val deviceComponentsDataSource: GEDeviceComponentsDataSource,
    internal val deviceConnectionDataSource: GEDeviceConnectionDataSource,
    private val roomDataSource: GERoomDataSource,
    private val groupDataSource: GEGroupDataSource,
    private val deviceService: DeviceService,
    private val thermostatService: ThermostatService,
    private val motionSensorService: MotionSensorService,
    private val roomService: GroupService,
    private val deviceMapper: GEDeviceToDeviceMapper,
    internal val errorMapper: GEErrorMapper,
    private val switchLoadTypeTypeMapper: BulbTypeToGEHardwareLoadTypeMapper,
    private val switchLightRingIndicatorModeMapper: LightRingIndicatorModeToLEDIndicatorModeMapper,
    private val ledIndicatorModeMapper: LightRingIndicatorModeToLEDIndicatorModeMapper,
    private val motionSensorSensitivityMapper: MotionSensitivityLevelToGEMotionSensorSensitivityMapper,
    private val lightSensorSensitivityMapper: AmbientLightLevelToGELightSensorSensitivityMapper,
    private val scheduleTimeSlotMapper: MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper,
    private val sensorSchedule2ItemMapper: MotionSensorScheduleItemToGESensorSchedule2ItemMapper,
    private val deviceToSettingsRestrictionsMapper: DeviceToSettingsRestrictionsMapper,
    private val fanSpeedMapper: FanSpeedToGEFanSpeedMapper,
    private val temperatureToGETemperatureMapper: TemperatureToGETemperatureMapper,
    private val thermostatModeToGEThermostatModeMapper: ThermostatModeToGEThermostatModeMapper,
    private val fanModeToGEFanModeMapper: FanModeToGEFanModeMapper,
    private val fanRunTimeToGEFanRunTimeMapper: FanRunTimeToGEFanRunTimeMapper,
    private val holdStatusToGEThermostatRunModeMapper: ThermostatHoldStatusToGEThermostatRunModeMapper,
    private val temperatureUnitMapper: TemperatureUnitToGETemperatureUnitMapper,
) {

    // Emits the single matching device each time the location's list changes. Any empty list ends
    // the flow with DeviceNotFound, including the first list while the SDK is still loading. The
    // variant with a timeout below holds that first empty list back.
    fun observe(locationId: String, deviceId: GEDeviceId, componentKeys: Set<ComponentKey<*>>): Flow<Device> =
        observe(locationId, componentKeys, DeviceIdPredicate(deviceId))
            .map { devices -> devices.firstOrNull() ?: throw DeviceNotFound() }

    /**
     * An empty first list is held back for [timeoutMillis]: a device that is still loading is not
     * reported missing, but one that stays absent that long is.
     */
    fun observe(
        locationId: String,
        deviceId: GEDeviceId,
        componentKeys: Set<ComponentKey<*>>,
        timeoutMillis: Long
    ): Flow<Device> =
        observe(locationId, componentKeys, DeviceIdPredicate(deviceId))
            .withIndex()
            .transformLatest { (index, devices) ->
                if (index == 0 && devices.isEmpty()) {
                    // transformLatest cancels this block when a newer list arrives, so the delay
                    // only runs out if nothing follows within timeoutMillis. For example, with
                    // 5000 ms, a list that arrives after 2000 ms cancels the wait and is emitted
                    // instead.
                    delay(timeoutMillis)
                    // Reached only when the first list was empty and no later list came within the
                    // timeout.
                    throw DeviceNotFound()
                }
                // A non-empty first list and every later list pass straight through. An empty list
                // at index 1 or later is not delayed, so the map below turns it into
                // DeviceNotFound at once.
                emit(devices)
            }
            .map { devices -> devices.firstOrNull() ?: throw DeviceNotFound() }

    /**
     * Each collection tracks the components of the matching devices under its own tracking id,
     * and stops tracking them when it ends.
     */
    fun observe(
        locationId: String,
        componentKeys: Set<ComponentKey<*>>,
        predicate: (Device) -> Boolean
    ): Flow<List<Device>> = flow { emit(UUID.randomUUID().toString()) }
        .flatMapLatest { trackingId ->
            observeAllDevicesInternal(locationId)
                .onEach { devices ->
                    devices.filter(predicate).forEach { device ->
                        trackComponents(trackingId, device, componentKeys)
                        // Each child is tracked under the same tracking id, so its components land
                        // in the shared component map under the child's own id. Only the parent is
                        // tested against the predicate; its children are tracked regardless.
                        device.children.forEach { child -> trackComponents(trackingId, child, componentKeys) }
                    }
                }
                .transformLatest { devices -> buildDeviceFlows(this, devices) }
                .combine(deviceComponentsDataSource.deviceComponents) { infoList, components ->
                    observeDevices(infoList, components, predicate)
                }
                .catch { error -> mapObserveError(error) }
                .onCompletion { withContext(NonCancellable) { stopObserveTracking(trackingId) } }
        }

    // Keeps the first device that matches the id. An empty match becomes Err(DeviceNotFound),
    // while a fetch failure passes through andThen unchanged.
    suspend fun fetch(locationId: String, deviceId: GEDeviceId): Result<Device, OneAppError> =
        fetch(locationId, DeviceIdPredicate(deviceId))
            .andThen { devices -> devices.firstOrNull()?.let { Ok(it) } ?: Err(DeviceNotFound()) }

    // Reads from a cloud fetch rather than the SDK's held state and drops the SDK records. Devices
    // keep the fetch order, because associateBy and filterKeys both preserve insertion order.
    suspend fun fetch(locationId: String, predicate: (Device) -> Boolean): Result<List<Device>, OneAppError> =
        fetchDeviceMap(locationId, predicate).map { deviceMap -> deviceMap.keys.toList() }

    /**
     * Sends the command to every device of the location that matches the predicate, all at once.
     * No matching device gives DeviceNotFound.
     */
    suspend fun sendCommand(
        locationId: String,
        command: Command,
        predicate: (Device) -> Boolean
    ): Result<Unit, OneAppError> {
        // A fetch failure returns early with its already mapped app error.
        val deviceMap = fetchDeviceMap(locationId, predicate).getOrElse { return Err(it) }
        // Returns DeviceNotFound when the predicate matches nothing, so the reduction below is
        // never reached with no results.
        if (deviceMap.isEmpty()) return Err(DeviceNotFound())
        // coroutineScope waits for every async send started in it, and awaitAll collects each
        // per-device Result. The app's extensions then fold those into one Result with a composite
        // error. A send that throws, rather than returning Err, cancels the scope and its sibling
        // sends.
        return coroutineScope { sendCommandAsync(this, deviceMap, command, locationId).awaitAll() }
            .reduceCompletions()
            .mapCompositeError()
    }

    // Builds the same SDK schedule pair as the SetMotionSensorSchedule command, with the same two
    // mappers, so validation and the real update see identical input. An SDK error is mapped to an
    // app error.
    suspend fun validateMotionSensorScheduleUpdate(
        deviceId: GEDeviceId,
        slot: MotionSensorScheduleTimeSlot,
        scheduleItem: MotionSensorScheduleItem
    ): Result<Unit, OneAppError> =
        motionSensorService.validateSensorScheduleChange(
            deviceId.toGEType(),
            SensorSchedule2.Pair(scheduleTimeSlotMapper.map(slot), sensorSchedule2ItemMapper.map(scheduleItem))
        ).mapError { errorMapper.map(it) }

    // Uses the SDK's held record, not a fresh fetch. It returns null when the device is unknown,
    // when the lookup fails, or when the record's path carries no location.
    suspend fun getLocationIdForDevice(deviceId: GEDeviceId): String? =
        getInternal(deviceId).get()?.path?.locationId?.value?.toString()

    /** The SDK's record of the device, fetched from the cloud. */
    internal suspend fun fetchInternal(deviceId: GEDeviceId): Result<DeviceModel, Throwable> =
        deviceService.fetchDevice(deviceId.toGEType())

    /** The SDK's record of the device as it already holds it. */
    internal suspend fun getInternal(deviceId: GEDeviceId): Result<DeviceModel, Throwable> =
        try {
            // A null from the SDK becomes DeviceNotFound inside the Result instead of a null
            // return.
            deviceService.getDevice(deviceId.toGEType())?.let { Ok(it) } ?: Err(DeviceNotFound())
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch. Otherwise a cancelled caller
            // would get an Err and its coroutine would not finish cancelling.
            throw e
        } catch (e: Exception) {
            // Any other exception from the SDK lookup becomes an Err, so callers can chain it with
            // Result operators.
            Err(e)
        }

    /** Makes the device show itself until it stops indicating. */
    internal suspend fun indicate(controller: DeviceController?): Result<Unit, Throwable> {
        // A missing controller is reported as DeviceNotFound before any SDK call is made.
        controller ?: return Err(DeviceNotFound())
        // The wait only starts if startIndicate succeeds. A failed start returns its error without
        // observing state.
        return controller.startIndicate().andThen {
            // Suspends until the first indicate state for which IndicateActiveCheck returns false.
            // The Indicate command therefore stays pending for as long as the device keeps
            // indicating.
            controller.observeIndicateState().first { state -> !IndicateActiveCheck()(state) }
            Ok(Unit)
        }
    }

    /** The location's devices as the SDK holds them, each mapped with its room and group. */
    internal fun observeAllDevicesInternal(locationId: String): Flow<List<Device>> {
        // The id is converted once and shared by all three sources, so devices, rooms and groups
        // always come from the same location.
        val geLocationId = locationId.toGELocationId()
        // combine waits for each source to emit once, then remaps the whole device list whenever
        // any of the three changes. A room or group update therefore refreshes every device's
        // mapping.
        return combine(
            deviceService.observeDevices(DeviceFilter.Location(geLocationId)),
            roomDataSource.observeRoomMap(geLocationId),
            groupDataSource.observeGroupMap(geLocationId)
        ) { deviceModels, rooms, groups ->
            deviceModels.map { deviceModel -> mapDevice(deviceModel, rooms, groups) }
        }
    }

    // Requests only the keys the device lists among its capabilities. For example, asking for two
    // keys on a device that has only the first tracks just that one key; a device with none of
    // them is tracked with an empty set.
    internal suspend fun trackComponents(trackingId: String, device: Device, componentKeys: Set<ComponentKey<*>>) {
        deviceComponentsDataSource.trackComponents(
            trackingId,
            device.id,
            componentKeys.filterTo(mutableSetOf()) { key -> device.capabilities.contains(key) }
        )
    }

    // No extra rule is added: a device is included exactly when the given predicate accepts it.
    internal fun shouldBeIncluded(predicate: (Device) -> Boolean, device: Device): Boolean = predicate(device)

    /** The device with its connection state as a component. */
    internal fun DeviceConnectionInfo.updateDeviceConnectionComponent(): DeviceConnectionInfo =
        copy(device = device.update(Component.ConnectionState(connectionInfo.toConnectionState())))

    /** The device with the tracked components it supports. */
    internal fun DeviceConnectionInfo.withDeviceComponents(components: Map<DeviceId, Set<Component>>): DeviceConnectionInfo =
        copy(device = device.update(components[device.id].orEmpty().filter { device.supportsAll(it.key) }))

    // The restrictions mapper gets this device's connection info plus every device of the
    // location. observeDevices passes its unfiltered list here, so devices the predicate dropped
    // still count.
    internal fun Device.updateSettingsRestrictions(
        connectionInfo: GEConnectionInfo,
        locationDevices: Collection<DeviceConnectionInfo>
    ): Device = update(deviceToSettingsRestrictionsMapper.map(this, connectionInfo, locationDevices))

    // Unlike the observe path, this makes one cloud fetch and reads the room map and the group map
    // once each with first().
    private suspend fun fetchDeviceMap(
        locationId: String,
        predicate: (Device) -> Boolean
    ): Result<Map<Device, DeviceModel>, OneAppError> {
        val geLocationId = locationId.toGELocationId()
        // Only the device fetch produces the Result. Rooms and groups are read inside map, so they
        // are read only after a successful fetch.
        return deviceService.fetchDevices(DeviceFilter.Location(geLocationId))
            .map { deviceModels ->
                val rooms = roomDataSource.observeRoomMap(geLocationId).first()
                val groups = groupDataSource.observeGroupMap(geLocationId).first()
                // The mapped app device becomes the key and the SDK record the value, so a command
                // can use both. Filtering happens after mapping because the predicate works on app
                // devices. If two records map to equal devices, they share one key and associateBy
                // keeps the last record.
                deviceModels
                    .associateBy { deviceModel -> mapDevice(deviceModel, rooms, groups) }
                    .filterKeys(predicate)
            }
            .mapError { errorMapper.map(it) }
    }

    // Chooses room and group from the record's path. A group path gets only its room, a subgroup
    // path gets the room of the subgroup's parent group plus the subgroup, and any other path gets
    // neither. A missing map entry becomes null rather than an error.
    private suspend fun mapDevice(
        deviceModel: DeviceModel,
        rooms: Map<GroupId, GroupModel>,
        groups: Map<SubgroupId, SubgroupModel>
    ): Device = when (val path = deviceModel.path) {
        is DevicePath.Group -> deviceMapper.map(deviceModel, rooms[path.groupId], null)
        is DevicePath.Subgroup -> deviceMapper.map(deviceModel, rooms[path.subgroupId.groupId], groups[path.subgroupId])
        else -> deviceMapper.map(deviceModel, null, null)
    }

    /** Carries one command to the SDK for one device; SDK errors come back as app errors. */
    internal suspend fun sendCommandInternal(
        command: Command,
        device: Device,
        geDevice: DeviceModel,
        locationId: String
    ): Result<Unit, OneAppError> =
        sendCommandToSdk(command, geDevice, locationId).mapError { error -> error as? OneAppError ?: errorMapper.map(error) }

    // Errors stay as Throwable here, so sendCommandInternal can keep errors that are already app
    // errors and map only the rest. Room and group changes are handed to the room and group data
    // sources. Any command type not listed gives CommandNotSupported.
    private suspend fun sendCommandToSdk(
        command: Command,
        geDevice: DeviceModel,
        locationId: String
    ): Result<Unit, Throwable> {
        // The SDK id of the record. Every branch uses it except SetRoom, SetGroup and SetWifi,
        // which pass the whole record or its mac and type.
        val id = geDevice.id
        // Rename and SetWifi map their SDK results to Unit. Thermostat settings become data point
        // publishes. SetTemperatureSetpoints publishes only the setpoints it carries: a command
        // with only a heat setpoint publishes one heat point, and one with neither publishes an
        // empty list. The sensor timeout and deactivation periods are sent as whole seconds
        // narrowed to Int.
        return when (command) {
            is Command.Rename -> deviceService.renameDevice(locationId.toGELocationId(), id, command.newName).map { }
            is Command.Delete -> deviceService.deleteDevice(locationId.toGELocationId(), id)
            is Command.Indicate -> indicate(deviceService.getDeviceController(id))
            is Command.Sleep -> sendToController(id, SleepDeviceCommand())
            is Command.SetRoom -> roomDataSource.addDeviceToRoom(geDevice, locationId, command.roomId)
            is Command.SetGroup -> groupDataSource.addDeviceToGroup(geDevice, locationId, command.roomId, command.groupId)
            is Command.RemoveFromGroup ->
                groupDataSource.removeDeviceFromSubgroup(locationId, command.roomId, command.groupId, id)
            is Command.SetWifi ->
                deviceService.setWifi(geDevice.mac, geDevice.type, command.ssid, command.password.orEmpty()).map { }
            is Command.SetPower -> sendToController(id, SetPowerStateCommand(command.on.toPowerState()))
            is Command.SetBrightness -> sendToController(id, SetBrightnessCommand(command.newBrightness))
            is Command.SetColor -> sendToController(id, SetRGBColorCommand(RGBColor(command.color.r, command.color.g, command.color.b)))
            is Command.SetColorTemperature -> sendToController(id, SetCCTColorCommand(CCTColor(command.temperature.percentage)))
            is Command.SetCombo -> sendToController(
                id,
                SetComboCommand(command.on.toPowerState(), command.brightness, command.color?.toGEColor())
            )
            is Command.SetSwitchBulbType ->
                sendToController(id, SetSwitchLoadTypeCommand(switchLoadTypeTypeMapper.map(command.type)))
            is Command.SetFanSpeed -> sendToController(id, SetFanSpeedCommand(fanSpeedMapper.map(command.speed)))
            is Command.SetInnerRingLight -> sendToController(
                id,
                SetSolConfigCommand(command.showClock, command.showTimer, command.showMicPrivacyModeLight)
            )
            is Command.ToggleAutoOtaUpdates -> publish(id, AutoOtaUpdateSetDataPoint(command.enabled))
            is Command.SetTemperatureSetpoints -> publish(
                id,
                listOfNotNull(
                    command.heatSetpoint?.let { TemperatureHeatSetpointSetDataPoint(temperatureToGETemperatureMapper.map(it)) },
                    command.coolSetpoint?.let { TemperatureCoolSetpointSetDataPoint(temperatureToGETemperatureMapper.map(it)) }
                )
            )
            is Command.SetEcoSetpointsSettings -> publish(
                id,
                listOf(
                    TemperatureEcoMinimumSetpointSetDataPoint(temperatureToGETemperatureMapper.map(command.minimum)),
                    TemperatureEcoMaximumSetpointSetDataPoint(temperatureToGETemperatureMapper.map(command.maximum))
                )
            )
            is Command.SetThermostatMode ->
                publish(id, ThermostatModeSetDataPoint(thermostatModeToGEThermostatModeMapper.map(command.mode)))
            is Command.SetFanMode -> publish(id, FanModeSetDataPoint(fanModeToGEFanModeMapper.map(command.mode)))
            is Command.SetFanRunTime -> publish(id, FanRunTimeSetDataPoint(fanRunTimeToGEFanRunTimeMapper.map(command.time)))
            is Command.SetThermostatHoldStatus ->
                publish(id, ThermostatRunModeSetDataPoint(holdStatusToGEThermostatRunModeMapper.map(command.status)))
            is Command.SetThermostatTemperatureUnits ->
                publish(id, TemperatureUnitSetDataPoint(temperatureUnitMapper.map(command.unit)))
            is Command.ToggleThermostatEarlyOn -> publish(id, ThermostatEarlyOnSetDataPoint(command.enabled))
            is Command.SetHumiditySettings -> publish(
                id,
                listOf(
                    DehumidificationEnabledSetDataPoint(command.settings.dryMode),
                    DehumidificationSetpointSetDataPoint(command.settings.percentage)
                )
            )
            is Command.SetThermostatTemperatureOffset ->
                publish(id, ThermostatTemperatureOffsetSetDataPoint(temperatureToGETemperatureMapper.map(command.temperatureOffset.offset)))
            is Command.SetThermostatHumidityOffset ->
                publish(id, ThermostatHumidityOffsetSetDataPoint(HumidityOffset(command.humidityOffset.percentage)))
            is Command.SetMotionSensorEnabled -> motionSensorService.setSensorEnabled(id, command.enabled)
            is Command.SetMotionSensorSensitivity ->
                motionSensorService.setSensorSensitivity(id, motionSensorSensitivityMapper.map(command.sensitivityLevel))
            is Command.SetAmbientLightThresholdEnabled -> motionSensorService.setAmbientLightThresholdEnabled(id, command.enabled)
            is Command.SetAmbientLightThresholdSensitivity ->
                motionSensorService.setAmbientLightSensitivity(id, lightSensorSensitivityMapper.map(command.level))
            is Command.SetSensorTimeoutPeriod -> motionSensorService.setPathSensorDelay(id, command.period.seconds.toInt())
            is Command.SetSensorDeactivationPeriod ->
                motionSensorService.setPathSensorDeactivation(id, command.period.seconds.toInt())
            is Command.SetMotionSensorSchedule -> motionSensorService.setPathSensorSchedule(
                id,
                SensorSchedule2.Pair(scheduleTimeSlotMapper.map(command.slot), sensorSchedule2ItemMapper.map(command.item))
            )
            else -> Err(CommandNotSupported())
        }
    }

    // The controller is looked up again on every send; nothing is held between calls here.
    private suspend fun sendToController(id: com.zalnorel.cbygekit.services.devices.model.DeviceId, command: DeviceCommand<Unit, *>): Result<Unit, Throwable> {
        // A device the SDK has no controller for fails with DeviceNotFound instead of throwing.
        val controller = deviceService.getDeviceController(id) ?: return Err(DeviceNotFound())
        return controller.sendCommand(command)
    }

    // Wraps one data point in a list, so every publish goes through the same list-based call.
    private suspend fun publish(id: com.zalnorel.cbygekit.services.devices.model.DeviceId, dataPoint: DataPoint) =
        publish(id, listOf(dataPoint))

    // Every publish, including the auto OTA toggle, goes through the thermostat service's data
    // point manager for that device id.
    private suspend fun publish(id: com.zalnorel.cbygekit.services.devices.model.DeviceId, dataPoints: List<DataPoint>): Result<Unit, Throwable> =
        thermostatService.getDataPointManager(id).publish(dataPoints)

    // true maps to ON and false to OFF.
    private fun Boolean.toPowerState() = if (this) PowerState.ON else PowerState.OFF

    // The when has no else branch, so it must cover every app colour type. Adding a new colour
    // type stops this from compiling until it is mapped. RGB parts and the CCT percentage are
    // passed through unchanged.
    private fun com.selrono.oneapp.domain.colors.model.Color.toGEColor(): Color = when (this) {
        is com.selrono.oneapp.domain.colors.model.RGBColor -> RGBColor(r, g, b)
        is com.selrono.oneapp.domain.colors.model.CCTColor -> CCTColor(percentage)
    }
}
