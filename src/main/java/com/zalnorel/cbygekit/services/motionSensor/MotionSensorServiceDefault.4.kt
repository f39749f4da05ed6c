package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.groups.SensorScheduleModel
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Result

class MotionSensorServiceDefault(
    private val deviceRepository: DeviceRepository,
    private val operationManager: OperationManager) : MotionSensorService {

    override suspend fun removeSensor(
        deviceId: DeviceId, deviceType: DeviceType, oldPath: DevicePath
    ): Result<Unit, GEError> {
        val siblings = deviceRepository.get(
            filter = { device -> device.path == oldPath }
        )

        // The removed device may still be listed at oldPath, so it is excluded by id; only another
        // motion broadcaster counts as a remaining sensor.
        val otherSensorExpr = siblings.find { device ->
            DeviceType.motionBroadcasters.contains(device.type) && device.id != deviceId
        }

        val removeSensorExpr = otherSensorExpr == null
        // An empty path, or a device that broadcasts no motion, leaves the schedules untouched.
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
                filter = { device -> device.path == group }
            )
            // Takes the first broadcaster found in the parent group.
            val sourceSensor = devices.find { device -> DeviceType.motionBroadcasters.contains(device.type) }

            sourceSensor?.let {
                log.d { "Copying sensor settings and schedule from parent group sensor" }
                return copySensorSettingsAndSchedule(sourceSensor, oldPath)
            }

            log.d { "No motion sensor left in parent group, disabling sensor schedule" }
            return writeDisabledSchedule(oldPath)
        }
        // Also reached when another sensor remains at oldPath, or when oldPath is neither a group
        // nor a subgroup; nothing is changed then.
        return ok
    }

    private suspend fun updateSensorSettingsModel(path: DevicePath, settings: MotionSensorSettings): Result<Unit, GEError> {
        val locationId = path.locationId

        // All devices at the path are rewritten in one transaction for its location; an empty path
        // writes nothing.
        return operationManager.transaction(locationId) {

            val devices = deviceRepository.get(
                filter = { device -> device.path == path }
            )

            log.d { "Updating sensor settings to $settings for devices $devices" }

            // Every device at the path gets the same settings, not only sensors.
            devices.forEach { device ->
                insertDevice(device.copy(settings = settings))
            }
        }.mapToCompletion()
    }

    private suspend fun updateSensorScheduleModel(
        path: DevicePath, schedules: List<SensorScheduleModel>
    ): Result<Unit, GEError> {
        val locationId = path.locationId

        return operationManager.transaction(locationId) {
            val devices = deviceRepository.get(
                filter = { device -> device.path == path }
            )

            // The whole schedule list is replaced, not merged.
            devices.forEach { device ->
                insertDevice(device.copy(sensorSchedules = schedules))
            }
        }.mapToCompletion()
    }
    companion object {
        private val log: Logger = Logging.getLogger("MotionSensorServiceDefault")
    }
}
