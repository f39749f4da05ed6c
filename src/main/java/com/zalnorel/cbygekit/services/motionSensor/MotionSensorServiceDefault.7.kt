package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.MotionSensorSetting
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorSettingsCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError

internal class MotionSensorServiceDefault(
    private val deviceService: DeviceService,
    private val deviceRepository: DeviceRepository,
) : MotionSensorService {

    companion object {
        private val log = Logging.getLogger("MotionSensorServiceDefault")
    }

    private suspend fun writeSettingsAndSchedule(
        toDeviceId: DeviceId,
        toDeviceType: DeviceType,
        toPath: DevicePath,
        settings: MotionSensorSettings,
        schedule: SensorSchedule2
    ): Result<Unit, GEError> {
        log.d { "writeSettingsAndSchedule(toPath $toPath)" }
        // The schedule is written only if the settings write succeeds.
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
        val toPathDevices = deviceRepository.get { it.path == toPath }
        // Computed from stored settings before anything is written. Devices already holding the
        // new settings, lacking motion sensor commands or not online over BLE are skipped.
        val toMotionSensorDevices = (toPathDevices + orphanSubgroupObservers(toPath))
            .filter { (it.motionSensorSettings != settings) && it.supportsMotionSensorCommands() }
            .filter { it.isBleOnline() }

        // Determine destination devices for settings update command.
        val toDeviceIds: List<DeviceId> = toMotionSensorDevices.map { it.id }

        // Runs before any command is sent, so an unsupported type leaves the device untouched.
        // This error is returned directly and is not replaced by the catch-all code at the end.
        if (!toDeviceType.hasMotionRole()) {
            log.d { "writeSettings: Settings not supported by device: $toDeviceId" }
            return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
        }

        val command = SetMotionSensorSettingsCommand(MotionSensorSetting.MotionSensorParameters(
            sensitivity = settings.motionSensorSensitivity,
            delay = settings.motionSensorDelaySeconds,
            deactivation = settings.motionSensorDeactivationSeconds
        ))

        return deviceController.sendCommand(
            command = command
        ).andThen {
            // Only motion broadcasters get the enabled state and ambient-light commands, sent in
            // this order. The first failure stops the rest.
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
                    // The ambient-light parameters reuse the motion sensor delay and deactivation
                    // values.
                    deviceController.sendCommand(
                        command = SetMotionSensorSettingsCommand(
                            MotionSensorSetting.AmbientLightSensorParameters(
                                sensitivity = settings.ambientLightSensorSensitivity,
                                delay = settings.motionSensorDelaySeconds,
                                deactivation = settings.motionSensorDeactivationSeconds
                            )
                        )
                    )
                }
            } else {
                ok
            }
        }.andThen {
            // No multicast is sent when no device qualifies. This still counts as success.
            if (toDeviceIds.isEmpty()) {
                ok
            } else {
                // Only the motion sensor parameters reach the other devices, as a copy of the
                // command already sent.
                deviceService.sendMulticastCommand(command.duplicate(), toDeviceIds).mapToCompletion()
            }
        }.andThen {
            // Reached only when every earlier send succeeded, so the stored model never reflects a
            // failed write.
            updateSensorSettingsModel(toPath, settings)
        }.mapError {
            GEError(GEErrorCode.MotionSensorSettingsSetError)
        }
    }

}
