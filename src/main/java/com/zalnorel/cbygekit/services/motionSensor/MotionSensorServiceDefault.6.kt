package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.groups.SubgroupRepository
import com.zalnorel.cbygekit.util.ok
import com.zalnorel.cbygekit.util.toResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen

class MotionSensorServiceDefault (
    private val deviceRepository: DeviceRepository,
    private val subgroupRepository: SubgroupRepository,
) : MotionSensorService {

    companion object {
        private val log = Logging.getLogger("MotionSensorServiceDefault")
    }

    /**
     * Gives a sensor moved into a new path its settings and schedule, copied from an existing
     * sensor or set to defaults.
     */
    private suspend fun moveSensorToNewPath(
        sensorId: DeviceId,
        deviceType: DeviceType,
        oldPath: DevicePath,
        newPath: DevicePath,
        newPathSensor: DeviceModel?,
    ): Result<Unit, GEError> {
        // A sensor already in the new path hands its settings and schedule to the moved sensor
        if (newPathSensor != null) {
            // Defaults are never written in this case, and subgroups are left unchanged.
            return copySensorSettingsAndSchedule(newPathSensor, sensorId, deviceType, newPath)
        }

        log.d { "no sensor in $newPath, writing defaults" }
        val settings = MotionSensorSettings.DEFAULT
        val schedule = SensorSchedule2.DEFAULT

        // An ungrouped sensor has no path settings to write, so it succeeds at once.
        return when (newPath) {
            is DevicePath.Group -> writeSettingsAndSchedule(sensorId, deviceType, newPath, settings, schedule).andThen {
                // Subgroups without their own sensor follow the group sensor
                subgroupRepository.getForGroup(newPath.groupId).map { subgroup ->
                    val existingSensor = subgroupSensor(subgroup)
                    // A subgroup that has its own sensor keeps its settings, and that counts as
                    // success.
                    if (existingSensor != null) {
                        log.d { "subgroup ${subgroup.name} already has a sensor ${existingSensor.name}" }
                        ok
                    } else {
                        writeSettingsAndSchedule(sensorId, deviceType, DevicePath.Subgroup(subgroup.id), settings, schedule)
                    }
                }.toResult().mapToCompletion()
            }
            is DevicePath.Subgroup -> {
                // The subgroup id carries its parent group id, so the group path can be built
                // without a lookup.
                val group = DevicePath.Group(newPath.subgroupId.groupId)
                val groupDevices = deviceRepository.get { it.path == group }
                // Only the first motion broadcaster found in the parent group is used, and any
                // others are ignored.
                val groupSensor = groupDevices.firstOrNull { DeviceType.motionBroadcasters.contains(it.type) }
                if (groupSensor == null) {
                    writeSettingsAndSchedule(sensorId, deviceType, newPath, settings, schedule)
                } else {
                    copySensorSettingsAndSchedule(groupSensor, sensorId, deviceType, group)
                }
            }
            is DevicePath.Ungrouped -> ok
        }
    }

    private suspend fun copySensorSettingsAndSchedule(
        from: DeviceModel,
        toDeviceId: DeviceId,
        toDeviceType: DeviceType,
        toPath: DevicePath,
    ): Result<Unit, GEError> {
        // A source with no motion settings fails the move before anything is written.
        val settings = from.motionSensorSettings
            ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
        // The schedule is looked up by the source sensor's path, not by its device id.
        val schedule = findSensorSchedule(from.path)
        log.d { "copying sensor settings and schedule from ${from.name}" }
        return writeSettingsAndSchedule(toDeviceId, toDeviceType, toPath, settings, schedule)
    }

    private suspend fun copySensorSettingsAndSchedule(from: DeviceModel, toPath: DevicePath): Result<Unit, GEError> {
        val settings = from.motionSensorSettings
            ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
        val schedule = findSensorSchedule(from.path)
        log.d { "copying sensor settings and schedule from ${from.name} to $toPath" }
        // The schedule is written only if writing the settings succeeded.
        return writeSettings(toPath, settings).andThen {
            writeSchedule(toPath, schedule)
        }
    }

    private suspend fun writeDisabledSchedule(toPath: DevicePath): Result<Unit, GEError> =
        writeSchedule(toPath, SensorSchedule2.DISABLED)
}
