/*
 * Declares per-device access to thermostat features: the data point manager, the schedule, sensor
 * and history managers, adding and removing sensors, and saving the temperature unit and HVAC
 * system to the cloud, with failures reported as GEError results.
 */
package com.zalnorel.cbygekit.services.devices.thermostat

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.product.HvacSystem
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.ThermostatExternalSensorId
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModel
import com.zalnorel.cbygekit.services.devices.thermostat.history.ThermostatHistoryManager
import com.github.michaelbull.result.Result

interface ThermostatService {

    /**
     * Unlike the other getters, this one is not suspending, so it can be called outside a
     * coroutine.
     */
    fun getThermostatHistoryManager(deviceId: DeviceId) : ThermostatHistoryManager

    suspend fun getDataPointManager(deviceId: DeviceId): DeviceDataPointManager

    suspend fun addSensor(deviceId: DeviceId, sensor: ThermostatSensorModel): Result<Unit, GEError>

    suspend fun removeSensor(deviceId: DeviceId, sensorId: ThermostatExternalSensorId): Result<Unit, GEError>

    suspend fun saveThermostatTemperatureUnitToCloud(
        deviceId: DeviceId,
        temperatureUnit: TemperatureUnit
    ): Result<Unit, GEError>
    suspend fun saveHvacSystemToCloud(
        deviceId: DeviceId,
        hvacSystem: HvacSystem
    ): Result<Unit, GEError>

    /**
     * ThermostatScheduleManager and ThermostatSensorManager are each built from a
     * DeviceDataPointManager, the type getDataPointManager returns.
     */
    suspend fun getScheduleManager(deviceId: DeviceId): ThermostatScheduleManager

    suspend fun getSensorManager(deviceId: DeviceId): ThermostatSensorManager
}
