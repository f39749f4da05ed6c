/*
 * Contract for managing sensors. addSensor takes a device id plus a commissioning device and
 * yields a Device.
 */
package com.selrono.oneapp.domain.devices.thermostat.sensor

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId

interface ThermostatSensorRepository {
    suspend fun addSensor(
        deviceId: DeviceId,
        sensorDevice: CommissioningDevice
    ): Result<Device, OneAppError>

    /**
     * removeSensor takes only a device id and yields Unit on success.
     */
    suspend fun removeSensor(deviceId: DeviceId): Result<Unit, OneAppError>
}
