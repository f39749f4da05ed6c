/*
 * Configures motion and ambient-light sensing for devices that are organized by path (group,
 * subgroup or ungrouped), first on the hardware and then in the stored models. Each public
 * operation looks the device up in DeviceRepository and sends commands through DeviceService,
 * either to one device controller or as a multicast to the members of a path. It then persists the
 * new settings or schedule inside an OperationManager transaction for the path's location, and
 * only after the commands have succeeded. For a group path, devices of subgroups that have no
 * motion broadcaster of their own (orphan observers) receive the group's commands as well. Move
 * and remove operations decide whether a path copies an existing sensor's settings and schedule,
 * gets defaults, or gets a disabled schedule.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.MotionSensorSensitivity
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.MotionSensorSetting
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorSettingsCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.groups.GroupRepository
import com.zalnorel.cbygekit.services.groups.SubgroupRepository
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.zalnorel.cbygekit.foundation.validation.GESensorSchedule2ChangeValidator
import com.zalnorel.cbygekit.foundation.validation.validate
import com.zalnorel.cbygekit.product.LightSensorSensitivity
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.validation.GESensorSchedule2Validator
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.SensorSchedule2Mapper
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorScheduleCommand
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.util.toResult
import com.github.michaelbull.result.Ok
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.services.groups.SensorScheduleModel
import com.zalnorel.cbygekit.util.ok
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.github.michaelbull.result.flatMap
import com.zalnorel.cbygekit.services.devices.DeviceManager
import com.zalnorel.cbygekit.services.devices.availableConnectionTypes
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.groups.SubgroupModel


/**
 * Builds the multi-line debug text for combineAndAdjustSchedule: every existing slot as "key ->
 * value" on its own line, then the slot being changed and the desired item.
 */
private val combineAndAdjustScheduleLog: (SensorSchedule2, SensorSchedule2.Pair) -> String = { existing: SensorSchedule2, change: SensorSchedule2.Pair ->
    "combineAndAdjustSchedule() ${change.slot} ${change.item}\n" +
            "All existing:\n${existing.items.map { "${it.key} -> ${it.value}" }.joinToString("\n")}\n\n" +
            "Slot to change: ${change.slot}\n" +
            "Desired: ${change.item}"
}
/**
 * Implements MotionSensorService on top of the device, group and subgroup repositories. Device
 * commands go through deviceService, and persisted changes go through operationManager
 * transactions. The group and subgroup repositories are only read here, to find stored schedules
 * and the subgroups of a group.
 */
internal class MotionSensorServiceDefault(
  private val deviceRepository: DeviceRepository,
  internal val groupRepository: GroupRepository,
  internal val subgroupRepository: SubgroupRepository,
  private val operationManager: OperationManager,
  private val deviceService: DeviceService,
) : MotionSensorService {
  companion object {
    private const val TAG = "MotionSensorServiceDefault"
    /**
     * Logger shared by all instances; its tag is also used for the explicit loggability check in
     * setPathSensorSchedule.
     */
    internal val log = Logging.getLogger(TAG)
  }

  /**
   * Switches motion detection on or off on a single broadcaster. The checks run in a fixed order,
   * so a missing device reports DeviceDoesNotExist before a device without settings reports
   * MotionSensorSettingsNotSupported. A non-broadcaster reports MotionSensorOnlyCommand, and the
   * device is sent nothing in any of these cases. After the command succeeds, every device on the
   * sensor's path is stored with motionSensorEnabled replaced. Any error from either step becomes
   * DeviceCommandError.
   */
  override suspend fun setSensorEnabled(sensorId: DeviceId, enabled: Boolean): Result<Unit, GEError> {
    val device = deviceRepository.get(sensorId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
    val settings = device.motionSensorSettings ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
    if (!device.type.isMotionBroadcaster()) return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))

    return deviceService.getDeviceController(sensorId)
      .sendCommand(SetMotionSensorSettingsCommand(MotionSensorSetting.MotionSensorState(enabled)))
      .andThen { updateSensorSettingsModel(device.path, settings.copy(motionSensorEnabled = enabled)) }
      .mapError { GEError(GEErrorCode.DeviceCommandError) }.mapToCompletion()
  }

  /**
   * Changes only the motion sensitivity. The command must carry delay and deactivation too, so it
   * resends the currently stored values: with stored delay 30 and deactivation 120, it sends (new
   * sensitivity, 30, 120).
   */
  override suspend fun setSensorSensitivity(
    sensorId: DeviceId,
    sensitivity: MotionSensorSensitivity,
  ): Result<Unit, GEError> {
    val device = deviceRepository.get(sensorId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
    val settings = device.motionSensorSettings ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
    if (!device.type.isMotionBroadcaster()) return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))

    // The model update in andThen runs only if the device accepted the command; otherwise the
    // stored settings stay unchanged.
    return deviceService.getDeviceController(sensorId)
      .sendCommand(SetMotionSensorSettingsCommand(
        MotionSensorSetting.MotionSensorParameters(sensitivity, settings.motionSensorDelaySeconds,
          settings.motionSensorDeactivationSeconds)))
      .andThen { updateSensorSettingsModel(device.path, settings.copy(motionSensorSensitivity = sensitivity)) }
      .mapError { GEError(GEErrorCode.DeviceCommandError) }.mapToCompletion()
  }

  /**
   * Same lookup, checks and error mapping as setSensorEnabled, but it toggles the ambient-light
   * sensor and stores ambientLightSensorEnabled.
   */
  override suspend fun setAmbientLightThresholdEnabled(sensorId: DeviceId, enabled: Boolean): Result<Unit, GEError> {
    val device = deviceRepository.get(sensorId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
    val settings = device.motionSensorSettings ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
    if (!device.type.isMotionBroadcaster()) return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))

    return deviceService.getDeviceController(sensorId)
      .sendCommand(SetMotionSensorSettingsCommand(MotionSensorSetting.AmbientLightSensorState(enabled)))
      .andThen { updateSensorSettingsModel(device.path, settings.copy(ambientLightSensorEnabled = enabled)) }
      .mapError { GEError(GEErrorCode.DeviceCommandError) }.mapToCompletion()
  }


    /**
     * Sets the ambient-light sensitivity on one broadcaster. Like setSensorSensitivity, it reuses
     * the stored motion delay and deactivation because the parameters command carries all three
     * values.
     */
    override suspend fun setAmbientLightSensitivity(
        sensorId: DeviceId,
        sensitivity: LightSensorSensitivity
    ): Result<Unit, GEError> {
        val deviceModel = deviceRepository.get(sensorId)
            ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val currentSettings = deviceModel.motionSensorSettings
            ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
        if (!deviceModel.type.isMotionBroadcaster()) {
            return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))
        }
        val controller = deviceService.getDeviceController(sensorId)
        val setting = SetMotionSensorSettingsCommand(
            MotionSensorSetting.AmbientLightSensorParameters(
                sensitivity,
                currentSettings.motionSensorDelaySeconds,
                currentSettings.motionSensorDeactivationSeconds
            )
        )
        return controller.sendCommand(setting)
            .andThen {
                updateSensorSettingsModel(
                    deviceModel.path,
                    currentSettings.copy(
                        ambientLightSensorSensitivity = sensitivity
                    )
                )
            }
            // Any failure, of the command or of the model update, is reported as a command error
            .mapError { GEError(GEErrorCode.DeviceCommandError) }
            .mapToCompletion()
    }
    /**
     * Changes only the delay; the null deactivation tells setPathSensorDeviceSettings to keep the
     * stored value.
     */
    override suspend fun setPathSensorDelay(sensorId: DeviceId, delaySeconds: Int): Result<Unit, GEError> {
        return setPathSensorDeviceSettings(sensorId, delaySeconds, null)
    }

    /**
     * Changes only the deactivation time; the null delay keeps the stored delay.
     */
    override suspend fun setPathSensorDeactivation(
        sensorId: DeviceId,
        deactivationSeconds: Int
    ): Result<Unit, GEError> {
        return setPathSensorDeviceSettings(sensorId, null, deactivationSeconds)
    }

    /**
     * Checks a single slot change against the schedule stored for the sensor's path. When nothing
     * is stored, findSensorSchedule supplies the default schedule, so a sensor on an ungrouped
     * path is validated against that default. Nothing is sent or written.
     */
    override suspend fun validateSensorScheduleChange(
        sensorId: DeviceId,
        change: SensorSchedule2.Pair
    ): Result<Unit, GEError> {
        val sensor = deviceRepository.get(sensorId)
            ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val sensorSchedule = findSensorSchedule(sensor.path)
        return validate(change to sensorSchedule, GESensorSchedule2ChangeValidator)
    }

    /**
     * Changes one slot of a path's schedule in a fixed order. It validates the change against the
     * stored schedule, merges it and recomputes the end times, then validates the whole result.
     * Next it sends only the entries that differ to the path's motion devices and finally stores
     * the full schedule. Any step that fails returns before later steps run.
     */
    override suspend fun setPathSensorSchedule(sensorId: DeviceId, change: SensorSchedule2.Pair): Result<Unit, GEError> {
        val sensor = deviceRepository.get(sensorId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val path = sensor.path

        // Read the current path schedule
        val oldSchedule = findSensorSchedule(path)
        // Validate the change and check for errors
        val pairSchedule = Pair(change, oldSchedule)
        // Only the Err branch matters here; on success execution continues with the merge.
        when (val validation = validate(pairSchedule, GESensorSchedule2ChangeValidator)) {
            is Err -> return Err(validation.error)
            is Ok -> { }
        }

        // Accurately adjust the old schedule for the change
        @Suppress("NAME_SHADOWING") val change = when (val adjusted = combineAndAdjustSchedule(oldSchedule, change)) {
            is Ok -> adjusted.value
            is Err -> return Err(adjusted.error)
        }
        // validate that the schedule is valid
        when (val validation = validate(change, GESensorSchedule2Validator)) {
            is Err -> return Err(validation.error)
            is Ok -> { }
        }

        // Read the devices of the sensor's path
        val subgroupDevices = deviceRepository.get(predicate = { it.path == sensor.path })
        // If any subgroups have turned orphan and their observers still exist, send the new schedule to them
        val orphanObservers = orphanSubgroupObservers(path)
        // Orphan observers are non-empty only for group paths. Devices without a motion
        // broadcaster or observer type are dropped from the targets.
        val devices = (subgroupDevices + orphanObservers).filter { it.type.hasMotionRole() }
        // Returning here skips the model update, so the stored schedule stays as it was when the
        // path has no motion devices.
        if (devices.isEmpty()) {
            // If there are no motion sensors in the path, there is nothing to send
            val level = LogLevel.INFO
            val tag = log.tag
            // The message is formatted and written only if the logger accepts INFO for this tag
            // and formatMessage returns a non-null text.
            if (log.isLoggable(tag, level)) {
                val message = log.formatMessage("No devices with motion sensor role in path ${sensor.path}", null)
                if (message != null) {
                    log.log(level, tag, message, null)
                }
            }
            return ok
        }

        // Calculate the schedule entries that differ from the old schedule
        val newSchedule = change
        // Set difference on slot/item pairs. With old {A->x, B->y} and new {A->x, B->z}, only B->z
        // is left, so unchanged slots are not resent. A slot whose end time changed through the
        // adjustment counts as different.
        val netChangeLibSchedule = newSchedule.items.map { SensorSchedule2.Pair(it.key, it.value) }.toSet() - oldSchedule.items.map { SensorSchedule2.Pair(it.key, it.value) }

        // Build up commands for the changed schedule entries
        val commands: List<SetMotionSensorScheduleCommand> = netChangeLibSchedule.map { (timeSlot, schedule) ->
            SetMotionSensorScheduleCommand(timeSlot, schedule)
        }
        // Loop over each change command and ask the device service to send them
        val deviceIds = devices.map { it.id }
        // One multicast per changed entry, each to the same device list. Every command is
        // attempted, and the per-command results are combined by toResult.
        val result = commands.map { command ->
            deviceService.sendMulticastCommand(command, deviceIds).mapToCompletion()
        }.toResult()
        // Any failed multicast aborts before the model update and is reported as
        // MotionSensorScheduleSetError.
        if (result is Err) {
            return Err(GEError(GEErrorCode.MotionSensorScheduleSetError))
        }

        // The stored model receives the complete new schedule, not just the entries that were
        // sent.
        val models = SensorSchedule2Mapper.toModels(newSchedule)
        when (val setResult = updateSensorScheduleModel(path, models)) {
            is Err -> return Err(GEError(GEErrorCode.MotionSensorScheduleSetError))
            is Ok -> return setResult
        }
    }

    /**
     * Uses the device type from the repository, so an unknown id fails with DeviceDoesNotExist
     * before anything is moved.
     */
    override suspend fun moveDeviceToPath(deviceId: DeviceId, oldPath: DevicePath, newPath: DevicePath): Result<Unit, GEError> {
        val device = deviceRepository.get(deviceId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        return moveAnyDeviceToPath(deviceId = deviceId, deviceType = device.type, oldPath = oldPath, newPath = newPath)
    }

    /**
     * The caller supplies the type, so the device need not be found in the repository; no old path
     * is passed.
     */
    override suspend fun moveCommissioningDeviceToPath(deviceId: DeviceId, deviceType: DeviceType, path: DevicePath): Result<Unit, GEError> {
        return moveAnyDeviceToPath(deviceId = deviceId, deviceType = deviceType, oldPath = null, newPath = path)
    }

    /**
     * Updates the path that loses a device. Nothing is done if the removed type is not a motion
     * broadcaster, or if the old path has no devices. When no other broadcaster remains, a group
     * gets a disabled schedule. A subgroup inherits from its parent group's broadcaster, or is
     * disabled when that group has none. Ungrouped paths always fall through to ok. Example: a
     * group with sensor S1 and two lights loses S1, so otherSensorExpr is null and the group is
     * written SensorSchedule2.DISABLED.
     */
    override suspend fun removeSensor(
        deviceId: DeviceId, deviceType: DeviceType, oldPath: DevicePath
    ): Result<Unit, GEError> {
        val siblings = deviceRepository.get(
            predicate = { device -> device.path == oldPath }
        )

        // The removed device may still be listed on the old path, so it is excluded by id when
        // looking for a remaining sensor.
        val otherSensorExpr = siblings.find { device ->
            DeviceType.motionBroadcasters.contains(device.type) && device.id != deviceId
        }

        val removeSensorExpr = otherSensorExpr == null
        if (!DeviceType.motionBroadcasters.contains(deviceType) || siblings.isEmpty())
            log.d { "Removed device is not a motion sensor or has no siblings" }
        else if (removeSensorExpr && oldPath is DevicePath.Group) {
            log.d { "No motion sensor left in group, disabling sensor schedule" }
            return writeDisabledSchedule(oldPath)
        }
        else if (removeSensorExpr && oldPath is DevicePath.Subgroup) {
            // A subgroup without its own sensor falls back to a sensor of its parent group
            val group = DevicePath.Group(oldPath.subgroupId.groupId)
            val devices = deviceRepository.get(
                predicate = { device -> device.path == group }
            )
            val sourceSensor = devices.find { device -> DeviceType.motionBroadcasters.contains(device.type) }

            // Non-local return: when a group sensor exists, the disabled-schedule branch below is
            // never reached.
            sourceSensor?.let {
                log.d { "Copying sensor settings and schedule from parent group sensor" }
                // The path-only overload is used because there is no single device to configure:
                // the settings and schedule are multicast to the subgroup's devices and stored for
                // the path.
                return copySensorSettingsAndSchedule(sourceSensor, oldPath)
            }

            log.d { "No motion sensor left in parent group, disabling sensor schedule" }
            return writeDisabledSchedule(oldPath)
        }
        return ok
    }

    /**
     * Stores the settings on every device whose path equals the given path, inside a transaction
     * for the path's location. Each device is reinserted as a copy with only motionSensorSettings
     * replaced. Orphan subgroup observers are not updated here because their path is the subgroup,
     * not the group.
     */
    private suspend fun updateSensorSettingsModel(path: DevicePath, settings: MotionSensorSettings): Result<Unit, GEError> {
        val locationId = path.locationId

        return operationManager.transaction(locationId) {

            val devices = deviceRepository.get(
                predicate = { device -> device.path == path }
            )

            log.d { "Updating sensor settings to $settings for devices $devices" }

            devices.forEach { device ->
                it.insertDevice(device.copy(motionSensorSettings = settings))
            }
        }.mapToCompletion()
    }

    private suspend fun updateSensorScheduleModel(
        path: DevicePath, schedules: List<SensorScheduleModel>
    ): Result<Unit, GEError> {
        val locationId = path.locationId

        // The whole schedule list of the group or subgroup is replaced, not merged.
        return operationManager.transaction(locationId) {
            // The service instance is passed along with the path and the new list.
            it.updateSensorScheduleModel(path, this@MotionSensorServiceDefault, schedules)
        }.mapToCompletion()
    }

    /**
     * Shared by the delay and deactivation setters. A null argument keeps the stored value.
     * Example: stored delay 30 and deactivation 120, and setPathSensorDelay(id, 10) multicasts
     * (sensitivity, 10, 120) and stores delay 10. Unlike writeSettings, the targets are not
     * filtered for BLE reachability or for already-matching settings.
     */
    private suspend fun setPathSensorDeviceSettings(
        sensorId: DeviceId,
        delaySeconds: Int?,
        deactivationSeconds: Int?,
    ): Result<Unit, GEError> {
        val sensor = deviceRepository.get(sensorId)
            ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val settings = sensor.motionSensorSettings
            ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))

        if (!sensor.type.isMotionBroadcaster()) {
            return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))
        }

        val pathDevices = deviceRepository.get(predicate = { it.path == sensor.path }) + orphanSubgroupObservers(sensor.path)
        val devicesWithRole = pathDevices.filter { it.type.hasMotionRole() }
        // A path without motion devices returns success without changing the stored settings.
        if (devicesWithRole.isEmpty()) {
            log.i { "No devices with motion sensor role in path ${sensor.path}" }
            return ok
        }

        // Starts from the stored values so that the omitted field keeps its current value in both
        // the command and the stored model.
        var desired = MotionSensorSetting.MotionSensorParameters(
            sensitivity = settings.motionSensorSensitivity,
            delaySeconds = settings.motionSensorDelaySeconds,
            deactivationSeconds = settings.motionSensorDeactivationSeconds,
        )
        if (delaySeconds != null) desired = desired.copy(delaySeconds = delaySeconds)
        if (deactivationSeconds != null) desired = desired.copy(deactivationSeconds = deactivationSeconds)

        return deviceService
            .sendMulticastCommand(
                SetMotionSensorSettingsCommand(desired),
                devicesWithRole.map { it.id },
            )
            .mapToCompletion()
            .andThen {
                updateSensorSettingsModel(
                    sensor.path,
                    settings.copy(
                        motionSensorSensitivity = desired.sensitivity,
                        motionSensorDelaySeconds = desired.delaySeconds,
                        motionSensorDeactivationSeconds = desired.deactivationSeconds,
                    ),
                )
            }
            .mapError { GEError(GEErrorCode.DeviceCommandError) }
            .mapToCompletion()
    }

    /**
     * Merges one slot change into the schedule and recomputes every end time. Each slot ends one
     * minute before the slot returned by its next property starts. For example, a next slot
     * starting at 07:00 gives an end time of 06:59. Changing a slot's start therefore also moves
     * the end of the slot before it.
     */
    private fun combineAndAdjustSchedule(
        oldSchedule: SensorSchedule2,
        change: SensorSchedule2.Pair,
    ): Result<SensorSchedule2, GEError> {
        log.d { combineAndAdjustScheduleLog(oldSchedule, change) }
        val allExisting = oldSchedule.items.toMutableMap()
        // Overwrites any existing entry for the slot, or adds it if the slot was absent.
        allExisting[change.slot] = change.item

        // Each slot ends one minute before the next slot starts
        val adjusted = allExisting.mapValues { (slot, item) ->
            val nextSlot = allExisting[slot.next]
            // The return inside mapValues exits combineAndAdjustSchedule itself. So if any slot's
            // successor is absent from the map, the whole merge fails with
            // MotionSensorScheduleSlotMissing.
            val nextStart = nextSlot?.startTime?.minusMinutes(1)
                ?: return Err(GEError(GEErrorCode.MotionSensorScheduleSlotMissing))
            item.copy(endTime = nextStart)
        }
        return Ok(SensorSchedule2(adjusted))
    }

    /**
     * Returns the schedule stored for a group or subgroup, converted from its models. It falls
     * back to SensorSchedule2.DEFAULT for ungrouped paths, for a group or subgroup not found in
     * its repository, and for an empty stored list, so callers never receive null.
     */
    private suspend fun findSensorSchedule(path: DevicePath): SensorSchedule2 {
        val sensorSchedules: List<SensorScheduleModel>? = when (path) {
            is DevicePath.Ungrouped -> null
            is DevicePath.Group -> groupRepository.get(path.groupId)?.sensorSchedules
            is DevicePath.Subgroup -> subgroupRepository.get(path.subgroupId)?.sensorSchedules
        }
        return sensorSchedules?.let {
            if (it.isEmpty()) {
                log.d { "No sensor schedules stored, using default schedule" }
                SensorSchedule2.DEFAULT
            } else {
                SensorSchedule2Mapper.toSensorSchedule2(it).also { schedule ->
                    log.d { "Sensor schedule for $path: $schedule" }
                }
            }
        } ?: run {
            log.d { "No sensor schedule found, using default schedule" }
            SensorSchedule2.DEFAULT
        }
    }

    /**
     * Chooses what a device arriving on newPath receives. A broadcaster is always configured
     * through moveSensorToNewPath. An observer takes over the settings of a broadcaster already on
     * the path. Any other device, or an observer on a path without a broadcaster, needs nothing.
     */
    private suspend fun moveAnyDeviceToPath(
        deviceId: DeviceId,
        deviceType: DeviceType,
        oldPath: DevicePath?,
        newPath: DevicePath,
    ): Result<Unit, GEError> {
        val siblings = deviceRepository.get(predicate = { it.path == newPath })
        // The moved device may already be recorded on newPath, so it is excluded by id to avoid
        // copying from itself.
        val sensorInPath = siblings.firstOrNull { sibling ->
            DeviceType.motionBroadcasters.contains(sibling.type) && sibling.id != deviceId
        }
        return when {
            DeviceType.motionBroadcasters.contains(deviceType) -> {
                moveSensorToNewPath(deviceId, deviceType, oldPath, newPath, sensorInPath)
            }
            sensorInPath != null && deviceType.hasMotionRole() -> {
                // A device with a motion role takes over the settings of the sensor already in the path
                copySensorSettingsAndSchedule(sensorInPath, deviceId, deviceType, newPath)
            }
            else -> {
                log.d { "No motion sensor settings to move" }
                ok
            }
        }
    }

    /**
     * Configures a moved broadcaster. If the new path already has a broadcaster, that sensor's
     * settings and schedule are copied. Otherwise a group path gets defaults for the group and for
     * each subgroup without its own sensor. A subgroup path copies from the parent group's sensor,
     * or gets defaults if the group has none. An ungrouped path gets nothing.
     */
    private suspend fun moveSensorToNewPath(
        sensorId: DeviceId,
        deviceType: DeviceType,
        oldPath: DevicePath?,
        newPath: DevicePath,
        newPathSensor: DeviceModel?,
    ): Result<Unit, GEError> {
        // A sensor already in the new path hands its settings and schedule to the moved sensor
        if (newPathSensor != null) {
            return copySensorSettingsAndSchedule(newPathSensor, sensorId, deviceType, newPath)
        }

        log.d { "no sensor in $newPath, writing defaults" }
        val settings = MotionSensorSettings.DEFAULT
        val schedule = SensorSchedule2.DEFAULT

        // For a group, the subgroup writes run only after the group write succeeded. They all go
        // through the moved sensor's controller, once per sensorless subgroup.
        return when (newPath) {
            is DevicePath.Group -> writeSettingsAndSchedule(sensorId, deviceType, newPath, settings, schedule).andThen {
                // Subgroups without their own sensor follow the group sensor
                subgroupRepository.getForGroup(newPath.groupId).map { subgroup ->
                    val existingSensor = subgroupSensor(subgroup)
                    if (existingSensor != null) {
                        log.d { "subgroup ${subgroup.name} already has a sensor ${existingSensor.name}" }
                        ok
                    } else {
                        // Every subgroup is processed even if an earlier one failed; the
                        // per-subgroup results are combined by toResult.
                        writeSettingsAndSchedule(sensorId, deviceType, DevicePath.Subgroup(subgroup.id), settings, schedule)
                    }
                }.toResult().mapToCompletion()
            }
            is DevicePath.Subgroup -> {
                val group = DevicePath.Group(newPath.subgroupId.groupId)
                val groupDevices = deviceRepository.get(predicate = { it.path == group })
                val groupSensor = groupDevices.firstOrNull { DeviceType.motionBroadcasters.contains(it.type) }
                if (groupSensor == null) {
                    writeSettingsAndSchedule(sensorId, deviceType, newPath, settings, schedule)
                } else {
                    copySensorSettingsAndSchedule(groupSensor, sensorId, deviceType, newPath)
                }
            }
            is DevicePath.Ungrouped -> ok
        }
    }

    /**
     * Copies to a specific device: it takes the source's stored settings and the schedule of the
     * source's path, then writes both to the target device and toPath. A source without stored
     * settings fails with MotionSensorSettingsNotSupported before anything is sent.
     */
    private suspend fun copySensorSettingsAndSchedule(
        from: DeviceModel,
        toDeviceId: DeviceId,
        toDeviceType: DeviceType,
        toPath: DevicePath,
    ): Result<Unit, GEError> {
        val settings = from.motionSensorSettings
            ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
        val schedule = findSensorSchedule(from.path)
        log.d { "copying sensor settings and schedule from ${from.name}" }
        return writeSettingsAndSchedule(toDeviceId, toDeviceType, toPath, settings, schedule)
    }

    /**
     * Path-only variant: it reads the same source data but multicasts to the path's devices
     * instead of first configuring one device. The schedule is written only if the settings write
     * succeeded.
     */
    private suspend fun copySensorSettingsAndSchedule(from: DeviceModel, toPath: DevicePath): Result<Unit, GEError> {
        val settings = from.motionSensorSettings
            ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
        val schedule = findSensorSchedule(from.path)
        log.d { "copying sensor settings and schedule from ${from.name} to $toPath" }
        return writeSettings(toPath, settings).andThen {
            writeSchedule(toPath, schedule)
        }
    }

    /**
     * Multicasts and stores SensorSchedule2.DISABLED for the path, with no device-specific
     * command.
     */
    private suspend fun writeDisabledSchedule(toPath: DevicePath): Result<Unit, GEError> =
        writeSchedule(toPath, SensorSchedule2.DISABLED)

    /**
     * The schedule is attempted only after the settings write succeeded, so a settings failure
     * leaves the schedule untouched.
     */
    private suspend fun writeSettingsAndSchedule(
        toDeviceId: DeviceId,
        toDeviceType: DeviceType,
        toPath: DevicePath,
        settings: MotionSensorSettings,
        schedule: SensorSchedule2
    ): Result<Unit, GEError> {
        log.d { "writeSettingsAndSchedule(toPath $toPath)" }
        return writeSettings(toDeviceId, toDeviceType, toPath, settings).andThen {
            writeSchedule(toDeviceId, toDeviceType, toPath, schedule)
        }
    }

    /**
     * Writes the motion/ambient-light settings to a device, then multicasts the motion sensor
     * parameters to the conforming online devices of `toPath` (and its orphan subgroup observers)
     * whose settings differ, and finally updates the stored settings model.
     */
    private suspend fun writeSettings(
        toDeviceId: DeviceId,
        toDeviceType: DeviceType,
        toPath: DevicePath,
        settings: MotionSensorSettings
    ): Result<Unit, GEError> {
        log.d { "writeSettings(settings: $settings: toPath $toPath: toDeviceId: $toDeviceId)" }

        val deviceController = deviceService.getDeviceController(toDeviceId)

        // Build the target sequence: members of the path plus orphan subgroup observers that
        // support the commands, whose settings differ from the new ones and that are online.
        val toPathDevices = deviceRepository.get(predicate = { it.path == toPath })
        // Devices whose stored settings already equal the new ones, or that are not reachable over
        // BLE or a BLE proxy, are left out of the multicast.
        val toMotionSensorDevices = (toPathDevices + orphanSubgroupObservers(toPath))
            .filter { (it.motionSensorSettings != settings) && it.supportsMotionSensorCommands() }
            .filter { it.isBleOnline() }

        // Determine destination devices for settings update command.
        val toDeviceIds: List<DeviceId> = toMotionSensorDevices.map { it.id }

        // This check comes after the target list is built but before any command, so an
        // unsupported type returns without sending anything.
        if (!toDeviceType.hasMotionRole()) {
            log.d { "writeSettings: Settings not supported by device: $toDeviceId" }
            return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
        }

        val command = SetMotionSensorSettingsCommand(MotionSensorSetting.MotionSensorParameters(
            sensitivity = settings.motionSensorSensitivity,
            delaySeconds = settings.motionSensorDelaySeconds,
            deactivationSeconds = settings.motionSensorDeactivationSeconds
        ))

        // Command order on the target device: motion parameters first, then, for broadcasters
        // only, motion state, ambient-light state and ambient-light parameters. Each command runs
        // only if the one before it succeeded.
        return deviceController.sendCommand(
            command = command
        ).andThen {
            if (toDeviceType.isMotionBroadcaster()) {
                deviceController.sendCommand(
                    command = SetMotionSensorSettingsCommand(MotionSensorSetting.MotionSensorState(settings.motionSensorEnabled))
                ).andThen {
                    deviceController.sendCommand(
                        command = SetMotionSensorSettingsCommand(
                            MotionSensorSetting.AmbientLightSensorState(
                                settings.ambientLightSensorEnabled
                            )
                        )
                    )
                }.andThen {
                    deviceController.sendCommand(
                        command = SetMotionSensorSettingsCommand(
                            MotionSensorSetting.AmbientLightSensorParameters(
                                sensitivity = settings.ambientLightSensorSensitivity,
                                delaySeconds = settings.motionSensorDelaySeconds,
                                deactivationSeconds = settings.motionSensorDeactivationSeconds
                            )
                        )
                    )
                }
            } else {
                ok
            }
        }.andThen {
            // Skips the multicast when every other device already matches or none is reachable;
            // the model is still updated.
            if (toDeviceIds.isEmpty()) {
                ok
            } else {
                deviceService.sendMulticastCommand(command.duplicate(), toDeviceIds).mapToCompletion()
            }
        }.andThen {
            updateSensorSettingsModel(toPath, settings)
        }.mapError {
            GEError(GEErrorCode.MotionSensorSettingsSetError)
        }
    }

    // Sends the settings to every BLE-online device at the path (and orphan subgroup observers)
    // whose settings differ, then stores them in the local model.
    private suspend fun writeSettings(toPath: DevicePath, settings: MotionSensorSettings): Result<Unit, GEError> {
        log.d { "Writing motion sensor settings $settings to $toPath" }

        // Same target rule as the device variant: motion-capable devices on the path plus orphan
        // observers, only those with differing settings and reachable over BLE.
        val targets = (deviceRepository.get(predicate = { it.path == toPath }) + orphanSubgroupObservers(toPath))
            .filter { it.motionSensorSettings != settings && it.supportsMotionSensorCommands() }
            .filter { it.isBleOnline() }
            .map { it.id }

        val command = SetMotionSensorSettingsCommand(
            MotionSensorSetting.MotionSensorParameters(
                sensitivity = settings.motionSensorSensitivity,
                delaySeconds = settings.motionSensorDelaySeconds,
                deactivationSeconds = settings.motionSensorDeactivationSeconds
            )
        )

        // With no targets, only the stored model is updated.
        return (if (targets.isEmpty()) {
            ok
        } else {
            deviceService.sendMulticastCommand(
                command = command.duplicate(),
                deviceIds = targets
            ).mapToCompletion()
        })
            .andThen {updateSensorSettingsModel(toPath, settings)}
            .mapError { GEError(GEErrorCode.MotionSensorSettingsSetError) }
    }

    /**
     * Device-specific schedule write. Each schedule item is sent to the target device first, and
     * only if that succeeds is it multicast to the other reachable motion devices. Unlike the
     * settings write, the multicast targets are not filtered by what they already store. The
     * models are stored only if every item succeeded, and any failure is reported as
     * MotionSensorScheduleSetError.
     */
    private suspend fun writeSchedule(
        toDeviceId: DeviceId,
        toDeviceType: DeviceType,
        toPath: DevicePath,
        schedule: SensorSchedule2,
    ): Result<Unit, GEError> {
        log.d { "Writing sensor schedule $schedule to $toPath for $toDeviceId" }
        val toDevice = deviceService.getDeviceController(toDeviceId)
        val devices = deviceRepository.get(
            predicate = { it.path == toPath },
        )
        // Include orphan subgroup observers of the path as well.
        val orphanSensors = orphanSubgroupObservers(toPath)
        val allTargets = (devices + orphanSensors)
            .filter { it.supportsMotionSensorCommands() }
            .filter { it.isBleOnline() }
            .map { it.id }
        // Types without a motion role fail here, before any schedule command is sent.
        if (!toDeviceType.hasMotionRole()) {
            log.d { "Device does not support setting sensor scheduling, $toDeviceId" }
            return Err(GEError(GEErrorCode.MotionSensorScheduleNotSupported))
        }

        // map runs every item, so later items are still attempted after an earlier one failed;
        // toResult then combines the outcomes.
        val sets = schedule.items.map { setSchedule ->
            val command = SetMotionSensorScheduleCommand(
                setSchedule.key,
                setSchedule.value,
            )

            val setAtDeviceResult = toDevice.sendCommand(command)

            when (setAtDeviceResult) {
                is Ok -> {
                    // The item is multicast only after the target device accepted it; a failure of
                    // the target device is kept as that item's result.
                    if (allTargets.isNotEmpty()) {
                        deviceService.sendMulticastCommand(command.duplicate(), allTargets).mapToCompletion()
                    } else {
                        ok
                    }
                }

                is Err -> setAtDeviceResult
            }
        }.toResult().flatMap {
            updateSensorScheduleModel(toPath, SensorSchedule2Mapper.toModels(schedule))
        }

        return when (sets) {
            is Ok -> sets
            is Err -> Err(
                GEError(GEErrorCode.MotionSensorScheduleSetError),
            )
        }
    }

    /**
     * Multicast every item of `schedule` to the BLE-reachable motion devices of `toPath`
     * (plus the observers of sensorless subgroups), then store the schedule models for the path.
     * Any failure is reported as `MotionSensorScheduleSetError`.
     */
    private suspend fun writeSchedule(
        toPath: DevicePath,
        schedule: SensorSchedule2
    ): Result<Unit, GEError> {
        log.d { "Writing Motion Sensor Schedule: ${schedule}, $toPath" }

        // Devices for the path are selected by SchedulePathFilter.
        val toPathDevices = deviceRepository.get(predicate = SchedulePathFilter(toPath))

        val sensors = (toPathDevices + orphanSubgroupObservers(toPath))
            .filter { it.supportsMotionSensorCommands() }

        // Every schedule item becomes its own multicast to the same reachable devices. With no
        // reachable device, each item counts as success and only the model is stored.
        val results = sensors
            .filter { it.isBleOnline() }
            .map { it.id }
            .let { deviceIds ->
                schedule.items.map { entry ->
                    val command = SetMotionSensorScheduleCommand(entry.key, entry.value)
                    if (deviceIds.isNotEmpty()) {
                        deviceService.sendMulticastCommand(command.duplicate(), deviceIds).mapToCompletion()
                    } else {
                        ok
                    }
                }
            }

        return results.toResult().andThen {
            updateSensorScheduleModel(
                toPath,
                SensorSchedule2Mapper.toModels(schedule)
            )
        }.mapError { GEError(GEErrorCode.MotionSensorScheduleSetError) }
    }

    /**
     * Asks the device's manager for its current connection types and returns true only if BLE or
     * BLE_PROXY is among them.
     */
    private suspend fun DeviceModel.isBleOnline(): Boolean {
        val manager: DeviceManager = deviceService.getDeviceManager(mac)
        val connectionTypes = manager.availableConnectionTypes()
        val types = arrayOf(ConnectionType.BLE, ConnectionType.BLE_PROXY)
        return connectionTypes.isNotEmpty() && types.any { it in connectionTypes }
    }

    /**
     * True for motion-role types when the model's isElement flag matches whether the type has
     * elements. For example, a type with elementCount 2 matches only models with isElement set,
     * and a type with elementCount 0 matches only models without it.
     */
    private fun DeviceModel.supportsMotionSensorCommands(): Boolean =
        type.hasMotionRole() && isElement == (type.elementCount > 0)

    /**
     * A type counts as having a motion role if it is in either the broadcaster or the observer
     * set.
     */
    internal fun DeviceType.hasMotionRole(): Boolean =
        isMotionBroadcaster() || isMotionObserver()

    private fun DeviceType.isMotionBroadcaster(): Boolean =
        this in DeviceType.motionBroadcasters

    private fun DeviceType.isMotionObserver(): Boolean =
        this in DeviceType.motionObservers

    /**
     * Find the first motion-broadcasting device belonging to a subgroup, or `null`
     * when the subgroup has no such sensor.
     */
    private suspend fun subgroupSensor(subgroup: SubgroupModel): DeviceModel? {
        // Devices are selected with the MotionSensorServiceDefaultSubgroupSensorSubgroupDevices1
        // predicate built for this subgroup.
        val subgroupDevices = deviceRepository.get(predicate = MotionSensorServiceDefaultSubgroupSensorSubgroupDevices1(subgroup))
        return subgroupDevices.firstOrNull { it.type in DeviceType.motionBroadcasters }
    }

    /**
     * Motion devices of the subgroups of a group path that have no motion sensor of their own.
     * Returns an empty list for any path that is not a group.
     */
    private suspend fun orphanSubgroupObservers(toPath: DevicePath): List<DeviceModel> {
        if (toPath !is DevicePath.Group) return emptyList()
        // Makes one subgroupSensor lookup per subgroup of the group; only subgroups without a
        // broadcaster are kept as orphan paths.
        val orphanSubgroupPaths = subgroupRepository.getForGroup(toPath.groupId)
            .filter { subgroupSensor(it) == null }
            .map { DevicePath.Subgroup(it.id) }
        // The final device list is selected with the
        // MotionSensorServiceDefaultOrphanSubgroupObservers2 predicate, built from the orphan
        // paths and this service.
        return deviceRepository.get(predicate = MotionSensorServiceDefaultOrphanSubgroupObservers2(orphanSubgroupPaths, this))
    }
}

