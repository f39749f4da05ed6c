package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.product.SensorSchedule2Mapper
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.MotionSensorSetting
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorSettingsCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.groups.GroupRepository
import com.zalnorel.cbygekit.services.groups.SensorScheduleModel
import com.zalnorel.cbygekit.services.groups.SubgroupRepository
import com.zalnorel.cbygekit.util.getOk
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError

private val combineAndAdjustScheduleLog: (SensorSchedule2, SensorSchedule2.Pair) -> String = { existing: SensorSchedule2, change: SensorSchedule2.Pair ->
    "combineAndAdjustSchedule() ${change.slot} ${change.item}\n" +
            "All existing:\n${existing.items.map { "${it.key} -> ${it.value}" }.joinToString("\n")}\n\n" +
            "Slot to change: ${change.slot}\n" +
            "Desired: ${change.item}"
}
class MotionSensorServiceDefault(
    private val deviceRepository: DeviceRepository,
    internal val groupRepository: GroupRepository,
    internal val subgroupRepository: SubgroupRepository,
    private val deviceService: DeviceService,
) : MotionSensorService {

    private suspend fun setPathSensorDeviceSettings(
        sensorId: DeviceId,
        delaySeconds: Int?,
        deactivationSeconds: Int?,
    ): Result<Unit, GEError> {
        // Checks run in order: missing device, then unsupported settings, then a non-broadcaster
        // type.
        val sensor = deviceRepository.get(sensorId)
            ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val settings = sensor.motionSensorSettings
            ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))

        if (!isMotionBroadcaster(sensor.type)) {
            return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))
        }

        // The multicast targets are devices sharing the sensor's path plus those returned by
        // orphanSubgroupObservers for that path.
        val pathDevices = deviceRepository.get { it.path == sensor.path } + orphanSubgroupObservers(sensor.path)
        val devicesWithRole = pathDevices.filter { hasMotionRole(it.type) }
        // With no device holding a motion role, nothing is sent or stored and the call still
        // succeeds.
        if (devicesWithRole.isEmpty()) {
            log.i { "No devices with motion sensor role in path ${sensor.path}" }
            return getOk()
        }

        var desired = MotionSensorSetting.MotionSensorParameters(
            sensitivity = settings.motionSensorSensitivity,
            delaySeconds = settings.motionSensorDelaySeconds,
            deactivationSeconds = settings.motionSensorDeactivationSeconds,
        )
        // A null argument keeps the sensor's stored value, and sensitivity is always kept as
        // stored.
        if (delaySeconds != null) desired = desired.copy(delaySeconds = delaySeconds)
        if (deactivationSeconds != null) desired = desired.copy(deactivationSeconds = deactivationSeconds)

        return deviceService
            .sendMulticastCommand(
                SetMotionSensorSettingsCommand(desired),
                devicesWithRole.map { it.id },
            )
            .mapToCompletion()
            .andThen {
                // The stored settings change only after the multicast succeeds. A failure in
                // either the send or this update is reported as DeviceCommandError.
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

    private fun combineAndAdjustSchedule(
        oldSchedule: SensorSchedule2,
        change: SensorSchedule2.Pair,
    ): Result<SensorSchedule2, GEError> {
        log.d { combineAndAdjustScheduleLog(oldSchedule, change) }
        val allExisting = oldSchedule.items.toMutableMap()
        // The changed item replaces whatever the slot held before, so each end time is worked out
        // again from the merged map.
        allExisting[change.slot] = change.item

        // Each slot ends one minute before the next slot starts
        val adjusted = allExisting.mapValues { (slot, item) ->
            val nextSlot = allExisting[slot.next]
            // A missing next slot fails the whole schedule, not just this slot, because the return
            // leaves combineAndAdjustSchedule itself. For example, if the next slot starts at
            // 06:00, this slot ends at 05:59.
            val nextStart = nextSlot?.startTime?.minusMinutes(1)
                ?: return Err(GEError(GEErrorCode.MotionSensorScheduleSlotMissing))
            item.copy(endTime = nextStart)
        }
        return Ok(SensorSchedule2(adjusted))
    }

    private suspend fun findSensorSchedule(path: DevicePath): SensorSchedule2 {
        val sensorSchedules: List<SensorScheduleModel>? = when (path) {
            is DevicePath.Ungrouped -> null
            is DevicePath.Group -> groupRepository.get(path.groupId)?.sensorSchedules
            is DevicePath.Subgroup -> subgroupRepository.get(path.subgroupId)?.sensorSchedules
        }
        // An ungrouped path, a missing group or subgroup, and an empty schedule list all fall back
        // to the default schedule.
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

    private suspend fun moveAnyDeviceToPath(
        deviceId: DeviceId,
        deviceType: DeviceType,
        oldPath: DevicePath,
        newPath: DevicePath,
    ): Result<Unit, GEError> {
        val siblings = deviceRepository.get { it.path == newPath }
        // The moved device is excluded so it is not taken as the sensor already in the new path.
        val sensorInPath = siblings.firstOrNull { sibling ->
            DeviceType.motionBroadcasters.contains(sibling.type) && sibling.id != deviceId
        }
        return when {
            // Broadcasters are matched first, so a broadcaster never reaches the settings-copy
            // branch even if it also has a motion role.
            DeviceType.motionBroadcasters.contains(deviceType) -> {
                moveSensorToNewPath(deviceId, deviceType, oldPath, newPath, sensorInPath)
            }
            sensorInPath != null && hasMotionRole(deviceType) -> {
                // A device with a motion role takes over the settings of the sensor already in the path
                copySensorSettingsAndSchedule(sensorInPath, deviceId, deviceType, newPath)
            }
            else -> {
                log.d { "No motion sensor settings to move" }
                getOk()
            }
        }
    }

    companion object Companion {
        internal val log: Logger = Logging.getLogger("MotionSensorServiceDefault")
    }
}
