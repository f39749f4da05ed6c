/*
 * Implements the thermostat sensor repository by forwarding each call to either the demo or the
 * real implementation, with router.getSource choosing which one runs. Both methods pass their
 * arguments through unchanged and return the chosen repository's Result as is, so no error
 * handling happens at this layer.
 */
package com.selrono.oneapp.data.devices.thermostat.sensor

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.thermostat.sensor.ThermostatSensorRepository

import javax.inject.Inject

class RoutingThermostatSensorRepository @Inject constructor(
    @Real private val real: ThermostatSensorRepository,
    @Demo private val demo: ThermostatSensorRepository,
    private val router: DemoRepository
): ThermostatSensorRepository {

    /**
     * The lambda receives whichever repository the router selected, and demo is passed before real
     * in both methods.
     */
    override suspend fun addSensor(
        deviceId: DeviceId,
        sensorDevice: CommissioningDevice
    ): Result<Device, OneAppError> = router.getSource(demo, real){ service ->
        service.addSensor(deviceId, sensorDevice)
    }

    override suspend fun removeSensor(
        deviceId: DeviceId
    ): Result<Unit, OneAppError> = router.getSource(demo, real){ service ->
        service.removeSensor(deviceId)
    }
}
