/*
 * Declares suspend operations that set motion and ambient-light sensor options, edit a sensor's
 * schedule, and add, move or remove devices on device paths. Every operation returns Result<Unit,
 * GEError>, so callers get failures as values rather than as exceptions. Sensors are addressed by
 * DeviceId, and placement calls also take DevicePath values.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.LightSensorSensitivity
import com.zalnorel.cbygekit.product.MotionSensorSensitivity
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.github.michaelbull.result.Result

interface MotionSensorService {
    suspend fun setAmbientLightThresholdEnabled(sensorId: DeviceId, enabled: Boolean): Result<Unit, GEError>
    suspend fun setAmbientLightSensitivity(sensorId: DeviceId, sensitivity: LightSensorSensitivity): Result<Unit, GEError>
    suspend fun setSensorSensitivity(sensorId: DeviceId, sensitivity: MotionSensorSensitivity): Result<Unit, GEError>
    suspend fun setSensorEnabled(sensorId: DeviceId, enabled: Boolean): Result<Unit, GEError>
    /**
     * Delay and deactivation are plain whole-second counts, and this contract puts no range on
     * them.
     */
    suspend fun setPathSensorDelay(sensorId: DeviceId, delaySeconds: Int): Result<Unit, GEError>
    suspend fun setPathSensorDeactivation(sensorId: DeviceId, deactivationSeconds: Int): Result<Unit, GEError>
    /**
     * A commissioning device is given its DeviceType and only a destination, since it has no
     * earlier path here.
     */
    suspend fun moveCommissioningDeviceToPath(deviceId: DeviceId, deviceType: DeviceType, path: DevicePath): Result<Unit, GEError>
    /**
     * An existing device needs both its current and target paths.
     */
    suspend fun moveDeviceToPath(deviceId: DeviceId, oldPath: DevicePath, newPath: DevicePath): Result<Unit, GEError>
    /**
     * Removal takes the type and the path the sensor is leaving.
     */
    suspend fun removeSensor(deviceId: DeviceId, deviceType: DeviceType, oldPath: DevicePath): Result<Unit, GEError>
    /**
     * Takes the same SensorSchedule2.Pair as setPathSensorSchedule, so one change can be checked
     * and then applied.
     */
    suspend fun validateSensorScheduleChange(sensorId: DeviceId, change: SensorSchedule2.Pair): Result<Unit, GEError>
    suspend fun setPathSensorSchedule(sensorId: DeviceId, change: SensorSchedule2.Pair): Result<Unit, GEError>
}
