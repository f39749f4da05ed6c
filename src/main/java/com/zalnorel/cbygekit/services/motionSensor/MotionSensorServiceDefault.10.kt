package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.product.SensorSchedule2Mapper
import com.zalnorel.cbygekit.services.devices.DeviceManager
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.availableConnectionTypes
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorScheduleCommand
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.groups.SubgroupRepository
import com.zalnorel.cbygekit.util.ok
import com.zalnorel.cbygekit.util.toResult
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError

internal class MotionSensorServiceDefault(
    private val deviceRepository: DeviceRepository,
    private val subgroupRepository: SubgroupRepository,
    private val deviceService: DeviceService
) : MotionSensorService {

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

        val toPathDevices = deviceRepository.get { device -> toPath.contains(device) }

        val sensors = (toPathDevices + orphanSubgroupObservers(toPath))
            .filter(::supportsMotionSensorCommands)

        val results = sensors
            .filter { it.isBleOnline() }
            .map { it.id }
            .let { deviceIds ->
                schedule.items.map { entry ->
                    val command = SetMotionSensorScheduleCommand(entry.key, entry.value)
                    // With no BLE-reachable device, every item counts as success, so the schedule
                    // model is still stored below.
                    if (deviceIds.isNotEmpty()) {
                        // Each schedule item becomes one multicast aimed at all reachable ids
                        // together.
                        deviceService.sendMulticastCommand(command.duplicate(), deviceIds).mapToCompletion()
                    } else {
                        ok
                    }
                }
            }

        // The model is stored only when the combined send result is Ok. Any error from sending or
        // storing is replaced by MotionSensorScheduleSetError, so the underlying cause is lost.
        return results.toResult().andThen {
            updateSensorScheduleModel(
                toPath,
                SensorSchedule2Mapper.toModels(schedule)
            )
        }.mapError { GEError(GEErrorCode.MotionSensorScheduleSetError) }
    }

    private suspend fun DeviceModel.isBleOnline(): Boolean {
        val manager: DeviceManager = deviceService.getDeviceManager(mac)
        val connectionTypes = manager.availableConnectionTypes()
        val types = arrayOf(ConnectionType.BLE, ConnectionType.BLE_PROXY)
        // A direct BLE link and a BLE proxy link both count as reachable.
        return connectionTypes.isNotEmpty() && types.any { it in connectionTypes }
    }

    /**
     * A device qualifies only with a motion role and an isElement flag that matches its type. For
     * example, a type with elementCount 2 needs isElement true, and a type with elementCount 0
     * needs it false.
     */
    private fun supportsMotionSensorCommands(device: DeviceModel): Boolean =
        device.type.hasMotionRole() && device.isElement == (device.type.elementCount > 0)

    private fun DeviceType.hasMotionRole(): Boolean =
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
        val subgroupDevices = deviceRepository.get { device -> DevicePath.Subgroup(subgroup.id).contains(device) }
        // Only broadcasters count here, so a subgroup holding just observers still has no sensor
        // and is treated as orphaned.
        return subgroupDevices.firstOrNull { it.type in DeviceType.motionBroadcasters }
    }

    /**
     * Motion devices of the subgroups of a group path that have no motion sensor of their own.
     * Returns an empty list for any path that is not a group.
     */
    private suspend fun orphanSubgroupObservers(toPath: DevicePath): List<DeviceModel> {
        // Only group paths have subgroups, so no extra observers apply elsewhere.
        if (toPath !is DevicePath.Group) return emptyList()
        // Each subgroup of the group costs one extra repository query in subgroupSensor.
        val orphanSubgroupPaths = subgroupRepository.getForGroup(toPath.groupId)
            .filter { subgroupSensor(it) == null }
            .map { DevicePath.Subgroup(it.id) }
        return deviceRepository.get { device ->
            device.type.hasMotionRole() && orphanSubgroupPaths.any { it.contains(device) }
        }
    }

    companion object {

        private val log: Logger = Logging.getLogger("MotionSensorServiceDefault")
    }
}
