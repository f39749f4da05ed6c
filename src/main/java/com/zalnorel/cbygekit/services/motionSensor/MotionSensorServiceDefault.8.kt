package com.zalnorel.cbygekit.services.motionSensor

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.MotionSensorSetting
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorSettingsCommand
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.util.ok

class MotionSensorServiceDefault(
    private val deviceRepository: DeviceRepository,
    private val deviceService: DeviceService
): MotionSensorService {

    private companion object {
        val log: Logger = Logging.getLogger("MotionSensorServiceDefault")
    }

    // Sends the settings to every BLE-online device at the path (and orphan subgroup observers)
    // whose settings differ, then stores them in the local model.
    private suspend fun writeSettings(toPath: DevicePath, settings: MotionSensorSettings): Result<Unit, GEError> {
        log.d { "Writing motion sensor settings $settings to $toPath" }

        // Devices that already hold these settings, or that don't support motion sensor commands,
        // are dropped. Writing unchanged settings therefore sends nothing.
        val targets = (deviceRepository.get(predicate = { it.path == toPath }) + orphanSubgroupObservers(toPath))
            .filter { it.motionSensorSettings != settings && it.supportsMotionSensorCommands() }
            .filter { it.isBleOnline() }
            .map { it.id }

        // The command carries only sensitivity, delay and deactivation taken from the settings.
        val command = SetMotionSensorSettingsCommand(
            MotionSensorSetting.MotionSensorParameters(
                sensitivity = settings.motionSensorSensitivity,
                delaySeconds = settings.motionSensorDelaySeconds,
                deactivationSeconds = settings.motionSensorDeactivationSeconds
            )
        )

        // With no targets the send is skipped, but the local model is still updated. A failed send
        // skips the model update. Any error from either step becomes MotionSensorSettingsSetError,
        // and the original error code is lost.
        return (if (targets.isEmpty()) {
            ok
        } else {
            deviceService.sendMulticastCommand(
                command = command.duplicate(),
                destinations = targets
            ).mapToCompletion()
        })
            .andThen {updateSensorSettingsModel(toPath, settings)}
            .mapError { GEError(GEErrorCode.MotionSensorSettingsSetError) }
    }

}
