/*
 * Adds a sensor to a GE thermostat through ThermostatService. Commissioning data is mapped to the
 * service's sensor model and sent with the id converted by toGEType. On success, the domain Device
 * is built locally from the model and the thermostat id, and the service's reply value is never
 * read. Service errors are turned into OneAppError by GEErrorMapper.
 */
package com.selrono.oneapp.data.devices.thermostat.sensor

import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatSensorModelToDeviceMapper
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatSensorCommissioningDeviceToGESensorModelMapper
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnsupportedDeviceType
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import javax.inject.Inject

class GEThermostatSensorDataSource @Inject constructor(
    private val thermostatService: ThermostatService,
    private val commissioningDeviceToSensorModelMapper: ThermostatSensorCommissioningDeviceToGESensorModelMapper,
    private val sensorModelToDeviceMapper: GEThermostatSensorModelToDeviceMapper,
    private val errorMapper: GEErrorMapper
) {
    suspend fun addSensor(deviceId: GEDeviceId, sensor: CommissioningDevice): Result<Device, OneAppError> {
        // This model is used only to build the returned Device; the service call below maps sensor
        // a second time and sends that copy.
        val sensorModel = commissioningDeviceToSensorModelMapper.map(sensor)
        // If the model mapper returns null, the result is UnsupportedDeviceType named after
        // sensor.model, even though the service already accepted the sensor.
        return when (val result = thermostatService.addSensor(deviceId.toGEType(), commissioningDeviceToSensorModelMapper.map(sensor))) {
            is Ok -> sensorModelToDeviceMapper.map(deviceId, sensorModel)?.let { Ok(it) }
                ?: Err(UnsupportedDeviceType(sensor.model.toString()))
            is Err -> Err(errorMapper.map(result.error))
        }
    }
}
