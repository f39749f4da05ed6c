package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.product.SensorSchedule2Mapper
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorScheduleCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.util.ok
import com.zalnorel.cbygekit.util.toResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap

// Used from the rest of the class:
//   private suspend fun updateSensorScheduleModel(path: DevicePath, schedules: List<SensorScheduleModel>): Result<Unit, GEError>
//   private suspend fun DeviceModel.isBleOnline(): Boolean
//   private fun DeviceModel.supportsMotionSensorCommands(): Boolean
//   fun DeviceType.hasMotionRole(): Boolean
//   private suspend fun orphanSubgroupObservers(path: DevicePath): List<DeviceModel>
internal class MotionSensorServiceDefault(
    private val deviceRepository: DeviceRepository,
    private val deviceService: DeviceService,
) : MotionSensorService {

    companion object {
        private val log = Logging.getLogger("MotionSensorServiceDefault")
    }

    private suspend fun writeSchedule(
        toDeviceId: DeviceId,
        toDeviceType: DeviceType,
        toPath: DevicePath,
        schedule: SensorSchedule2,
    ): Result<Unit, GEError> {
        log.d { "Writing sensor schedule $schedule to $toPath for $toDeviceId" }
        val toDevice = deviceService.getDeviceController(toDeviceId)
        val devices = deviceRepository.get(
            filter = { it.path == toPath },
        )
        // Include orphan subgroup observers of the path as well.
        val orphanSensors = orphanSubgroupObservers(toPath)
        // Only targets that support motion sensor commands and are online over BLE receive the
        // multicast.
        val allTargets = (devices + orphanSensors)
            .filter { it.supportsMotionSensorCommands() }
            .filter { it.isBleOnline() }
            .map { it.id }
        // This check runs only after the target lookup, but it still returns before any command is
        // sent.
        if (!toDeviceType.hasMotionRole()) {
            log.d { "Device does not support setting sensor scheduling, $toDeviceId" }
            return Err(GEError(GEErrorCode.MotionSensorScheduleNotSupported))
        }

        // Every schedule item is sent, even after an earlier item fails. An item reaches the other
        // targets only if the device itself accepted it.
        val sets = schedule.items.map { setSchedule ->
            val command = SetMotionSensorScheduleCommand(
                setSchedule.key,
                setSchedule.value,
            )

            val setAtDeviceResult = toDevice.sendCommand(command)

            when (setAtDeviceResult) {
                is Ok -> {
                    if (allTargets.isNotEmpty()) {
                        // The multicast gets a duplicate, not the command instance already sent to
                        // the device.
                        deviceService.sendMulticastCommand(command.duplicate(), allTargets).mapToCompletion()
                    } else {
                        ok
                    }
                }

                is Err -> setAtDeviceResult
            }
        }.toResult().flatMap {
            // The stored schedule model is updated only when every item's result was Ok.
            updateSensorScheduleModel(toPath, SensorSchedule2Mapper.toModels(schedule))
        }

        // Any failure, whether from the device, the multicast or the model update, is reported as
        // MotionSensorScheduleSetError and the original error is dropped.
        return when (sets) {
            is Ok -> sets
            is Err -> Err(
                GEError(GEErrorCode.MotionSensorScheduleSetError),
            )
        }
    }
}
