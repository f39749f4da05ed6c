/*
 * Implements ThermostatSensorRepository for real devices by routing on the id type. GE ids go to
 * GEThermostatSensorDataSource, and any other id type gets UnknownError without calling a data
 * source.
 */
package com.selrono.oneapp.data.devices.thermostat.sensor

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.thermostat.sensor.ThermostatSensorRepository
import javax.inject.Inject

class RealThermostatSensorRepository @Inject constructor(
    private val geSensorDataSource: GEThermostatSensorDataSource
) : ThermostatSensorRepository {

    /**
     * A GEDeviceId is passed on as-is, so the data source returns the mapped Device or a mapped GE
     * error; any other DeviceId subtype returns Err with no I/O.
     */
    override suspend fun addSensor(deviceId: DeviceId, sensorDevice: CommissioningDevice): Result<Device, OneAppError> {
        return when (deviceId) {
            is GEDeviceId -> geSensorDataSource.addSensor(deviceId, sensorDevice)
            else -> Err(UnknownError("addSensor is only implemented for GE devices"))
        }
    }

    override suspend fun removeSensor(deviceId: DeviceId): Result<Unit, OneAppError> {
        TODO("Not yet implemented")
    }
}
