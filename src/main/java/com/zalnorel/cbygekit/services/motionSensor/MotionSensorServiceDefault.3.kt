package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.validation.GESensorSchedule2ChangeValidator
import com.zalnorel.cbygekit.foundation.validation.GESensorSchedule2Validator
import com.zalnorel.cbygekit.foundation.validation.validate
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.product.SensorSchedule2Mapper
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorScheduleCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.util.getOk
import com.zalnorel.cbygekit.util.toResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

internal class MotionSensorServiceDefault(
    private val deviceRepository: DeviceRepository,
    private val deviceService: DeviceService
): MotionSensorService {

    companion object {
        internal val log: Logger = Logging.getLogger("MotionSensorServiceDefault")
    }

    override suspend fun setPathSensorSchedule(sensorId: DeviceId, change: SensorSchedule2.Pair): Result<Unit, GEError> {
        val sensor = deviceRepository.get(sensorId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val path = sensor.path

        // Read the current path schedule
        val oldSchedule = findSensorSchedule(path)
        // Validate the change and check for errors
        val pairSchedule = Pair(change, oldSchedule)
        // This checks the change against the current schedule. The merged schedule is validated
        // again on its own below.
        when (val validation = pairSchedule.validate(GESensorSchedule2ChangeValidator)) {
            is Err -> return Err(validation.error)
            is Ok -> { }
        }

        // Accurately adjust the old schedule for the change
        @Suppress("NAME_SHADOWING") val change = when (val adjusted = combineAndAdjustSchedule(oldSchedule, change)) {
            is Ok -> adjusted.value
            is Err -> return Err(adjusted.error)
        }
        // validate that the schedule is valid
        when (val validation = change.validate(GESensorSchedule2Validator)) {
            is Err -> return Err(validation.error)
            is Ok -> { }
        }

        // Read the devices of the sensor's path
        val subgroupDevices = deviceRepository.get { it.path == sensor.path }
        // If any subgroups have turned orphan and their observers still exist, send the new schedule to them
        val orphanObservers = orphanSubgroupObservers(path)
        // Orphaned subgroup observers join the path's own devices, but only types with a motion
        // role receive commands.
        val devices = (subgroupDevices + orphanObservers).filter { it.type.hasMotionRole() }
        if (devices.isEmpty()) {
            // If there are no motion sensors in the path, there is nothing to send
            val level = LogLevel.INFO
            val tag = log.tag
            // The message is built only when INFO is loggable for this tag, and a null message is
            // not logged.
            if (log.isLoggable(tag, level)) {
                val message = log.formatMessage("No devices with motion sensor role in path ${sensor.path}", null)
                if (message != null) {
                    log.log(level, tag, message, null)
                }
            }
            // With no motion devices this still succeeds, yet the stored schedule is left
            // unchanged.
            return getOk()
        }

        // Calculate the schedule entries that differ from the old schedule
        val newSchedule = change
        // Only (time slot, schedule) pairs that are not already in the old schedule become
        // commands. For example, old {A:1, B:2} and new {A:1, B:3} sends just B:3.
        val netChangeLibSchedule = newSchedule.items.map { SensorSchedule2.Pair(it.key, it.value) }.toSet() - oldSchedule.items.map { SensorSchedule2.Pair(it.key, it.value) }

        // Build up commands for the changed schedule entries
        val commands: List<SetMotionSensorScheduleCommand> = netChangeLibSchedule.map { (timeSlot, schedule) ->
            SetMotionSensorScheduleCommand(timeSlot, schedule)
        }
        // Loop over each change command and ask the device service to send them
        val deviceIds = devices.map { it.id }
        // Each changed entry goes out as one multicast to every targeted device. Any failed send
        // returns MotionSensorScheduleSetError, and its underlying error is dropped.
        val result = commands.map { command ->
            deviceService.sendMulticastCommand(command, deviceIds).mapToCompletion()
        }.toResult()
        if (result is Err) {
            return Err(GEError(GEErrorCode.MotionSensorScheduleSetError))
        }

        // The stored schedule is written only after every command has been sent successfully. A
        // failed send leaves the stored model as it was.
        val models = SensorSchedule2Mapper.toModels(newSchedule)
        when (val setResult = updateSensorScheduleModel(path, models)) {
            is Err -> return Err(GEError(GEErrorCode.MotionSensorScheduleSetError))
            is Ok -> return setResult
        }
    }

    override suspend fun moveDeviceToPath(deviceId: DeviceId, oldPath: DevicePath, newPath: DevicePath): Result<Unit, GEError> {
        val device = deviceRepository.get(deviceId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        return moveAnyDeviceToPath(deviceId = deviceId, deviceType = device.type, oldPath = oldPath, newPath = newPath)
    }

    override suspend fun moveCommissioningDeviceToPath(deviceId: DeviceId, deviceType: DeviceType, path: DevicePath): Result<Unit, GEError> {
        // A commissioning device has no previous path, and its type comes from the caller rather
        // than from the repository.
        return moveAnyDeviceToPath(deviceId = deviceId, deviceType = deviceType, oldPath = null, newPath = path)
    }

}
