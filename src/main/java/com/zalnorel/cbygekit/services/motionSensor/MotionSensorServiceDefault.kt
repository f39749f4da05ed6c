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

internal class MotionSensorServiceDefault(
  private val deviceRepository: DeviceRepository,
  internal val groupRepository: GroupRepository,
  internal val subgroupRepository: SubgroupRepository,
  private val operationManager: OperationManager,
  private val deviceService: DeviceService,
) : MotionSensorService {
  companion object {
    private const val TAG = "MotionSensorServiceDefault"
    internal val log = Logging.getLogger(TAG)
  }

  override suspend fun setSensorEnabled(sensorId: DeviceId, enabled: Boolean): Result<Unit, GEError> {
    // Checks run in this order: the device must exist, it must carry motion sensor settings, and
    // its type must be a motion broadcaster. Each check returns its own error code before anything
    // is sent.
    val device = deviceRepository.get(sensorId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
    val settings = device.motionSensorSettings ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
    if (!isMotionBroadcaster(device.type)) return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))

    // The stored settings are updated only after the device accepts the command, so a failed send
    // leaves the model as it was. Any failure from either step becomes DeviceCommandError, and the
    // underlying error is dropped.
    return deviceService.getDeviceController(sensorId)
      .sendCommand(SetMotionSensorSettingsCommand(MotionSensorSetting.MotionSensorState(enabled)))
      .andThen { updateSensorSettingsModel(device.path, settings.copy(motionSensorEnabled = enabled)) }
      .mapError { GEError(GEErrorCode.DeviceCommandError) }.mapToCompletion()
  }

  override suspend fun setSensorSensitivity(
    sensorId: DeviceId,
    sensitivity: MotionSensorSensitivity,
  ): Result<Unit, GEError> {
    val device = deviceRepository.get(sensorId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
    val settings = device.motionSensorSettings ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
    if (!isMotionBroadcaster(device.type)) return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))

    // The parameters command carries sensitivity, delay and deactivation together, so the stored
    // delay and deactivation values are resent unchanged and only sensitivity differs.
    return deviceService.getDeviceController(sensorId)
      .sendCommand(SetMotionSensorSettingsCommand(
        MotionSensorSetting.MotionSensorParameters(sensitivity, settings.motionSensorDelaySeconds,
          settings.motionSensorDeactivationSeconds)))
      .andThen { updateSensorSettingsModel(device.path, settings.copy(sensitivity = sensitivity)) }
      .mapError { GEError(GEErrorCode.DeviceCommandError) }.mapToCompletion()
  }

  /**
   * This follows the same guard and send-then-store order as setSensorEnabled.
   */
  override suspend fun setAmbientLightThresholdEnabled(sensorId: DeviceId, enabled: Boolean): Result<Unit, GEError> {
    val device = deviceRepository.get(sensorId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
    val settings = device.motionSensorSettings ?: return Err(GEError(GEErrorCode.MotionSensorSettingsNotSupported))
    if (!isMotionBroadcaster(device.type)) return Err(GEError(GEErrorCode.MotionSensorOnlyCommand))

    return deviceService.getDeviceController(sensorId)
      .sendCommand(SetMotionSensorSettingsCommand(MotionSensorSetting.AmbientLightSensorState(enabled)))
      .andThen { updateSensorSettingsModel(device.path, settings.copy(ambientLightThresholdEnabled = enabled)) }
      .mapError { GEError(GEErrorCode.DeviceCommandError) }.mapToCompletion()
  }

}
