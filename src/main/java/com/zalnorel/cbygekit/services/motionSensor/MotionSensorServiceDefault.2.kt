package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.validation.GESensorSchedule2ChangeValidator
import com.zalnorel.cbygekit.foundation.validation.validate
import com.zalnorel.cbygekit.product.LightSensorSensitivity
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.MotionSensorSetting
import com.zalnorel.cbygekit.services.devices.command.SetMotionSensorSettingsCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError

internal class MotionSensorServiceDefault(
    private val deviceRepository: DeviceRepository,
    private val deviceService: DeviceService
) : MotionSensorService {

    override suspend fun setAmbientLightSensitivity(
        sensorId: DeviceId,
        sensitivity: LightSensorSensitivity
    ): Result<Unit, GEError> {
        // Checks run in order: unknown device, then missing motion settings, then a type that is
        // not a motion broadcaster. The first failure is returned and nothing is sent.
        val deviceModel = deviceRepository[sensorId]
            ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val currentSettings = deviceModel.motionSensorSettings
            ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
        if (!isMotionBroadcaster(deviceModel.type)) {
            return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))
        }
        val controller = deviceService.getDeviceController(sensorId)
        // The command carries all three ambient-light parameters, so the current delay and
        // deactivation times are resent unchanged and only the sensitivity changes.
        val setting = SetMotionSensorSettingsCommand(
            MotionSensorSetting.AmbientLightSensorParameters(
                sensitivity,
                currentSettings.motionSensorDelaySeconds,
                currentSettings.motionSensorDeactivationSeconds
            )
        )
        return controller.sendCommand(setting)
            .andThen {
                // Runs only when the command succeeds, so the stored settings never show a
                // sensitivity the device did not accept.
                updateSensorSettingsModel(
                    deviceModel.path,
                    currentSettings.copy(
                        sensitivity = sensitivity
                    )
                )
            }
            // Any failure, of the command or of the model update, is reported as a command error
            .mapError { GEError(GEErrorCode.DeviceCommandError) }
            .mapToCompletion()
    }
    override suspend fun setPathSensorDelay(sensorId: DeviceId, delaySeconds: Int): Result<Unit, GEError> {
        return setPathSensorDeviceSettings(sensorId, delaySeconds, null)
    }

    override suspend fun setPathSensorDeactivation(
        sensorId: DeviceId,
        deactivationSeconds: Int
    ): Result<Unit, GEError> {
        return setPathSensorDeviceSettings(sensorId, null, deactivationSeconds)
    }

    override suspend fun validateSensorScheduleChange(
        sensorId: DeviceId,
        change: SensorSchedule2.Pair
    ): Result<Unit, GEError> {
        val sensor = deviceRepository[sensorId]
            ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val sensorSchedule = findSensorSchedule(sensor.path)
        // The proposed change is checked against the schedule found for the sensor's path. Nothing
        // is sent to the device here.
        return validate(change to sensorSchedule, GESensorSchedule2ChangeValidator)
    }

}
