/*
 * Fakes adding and removing thermostat sensors against the in-memory device list held by
 * DemoDeviceRepository. addSensor builds a sensor Device from the commissioning data, waits a
 * second, and then at random either appends it to the ThermostatSensors of demo devices sharing
 * the thermostat's mac or returns an error. removeSensor strips a sensor id from those same lists.
 * Both methods assign a whole new list to demoDevices.value, built by updateItems from a mac
 * predicate and a transform, rather than editing devices in place. Only GEDeviceId ids are
 * accepted.
 */
package com.selrono.oneapp.data.devices.thermostat.sensor

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.data.devices.DemoDeviceRepository
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.WrongDeviceDataSource
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.thermostat.sensor.ThermostatSensorRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlin.random.Random

class DemoThermostatSensorRepository @Inject constructor(
    private val deviceRepository: DemoDeviceRepository
) : ThermostatSensorRepository {

    override suspend fun addSensor(deviceId: DeviceId, sensorDevice: CommissioningDevice): Result<Device, OneAppError> {
        // Non-GE ids fail at once with WrongDeviceDataSource, before any parsing, delay or state
        // change.
        val thermostat = (deviceId as? GEDeviceId) ?: run {
            return Err(WrongDeviceDataSource())
        }

        // The sensor id is the thermostat id with its element id replaced by the pin, so it keeps the
        // thermostat's mac, which removeSensor uses to find the owner. The commissioning device
        // must carry a pin code and a name, or the !! calls throw.
        val id = thermostat.copy(elementId = sensorDevice[CommissioningComponent.ThermostatSensorPinCode.Key]!!.pin.toInt())
        val sensor = Device(
            id,
            DeviceModel.GEThermostatSensorSavantGenI,
            Component.Name(sensorDevice[CommissioningComponent.Name.Key]?.name!!),
            Component.ThermostatSensorPinCode(sensorDevice[CommissioningComponent.ThermostatSensorPinCode.Key]?.pin!!)
        )

        // The one-second suspend comes before the random outcome, so success and failure both take
        // about a second, and cancelling the caller's coroutine here ends the call with nothing
        // stored.
        delay(1000)

        // Demo behaviour: the operation succeeds or fails at random
        return if (Random.nextBoolean()) {
            // Matching is by mac only, so any demo device whose GE id shares the thermostat's mac
            // gets the sensor. A device with no ThermostatSensors starts from an empty list.
            // Nothing checks for an existing sensor with the same id, so adding pin 1234 twice
            // leaves two entries.
            deviceRepository.demoDevices.value = deviceRepository.demoDevices.value.updateItems(
                predicate = { device ->
                    val deviceId = device.id
                    deviceId is GEDeviceId && deviceId.mac == thermostat.mac
                },
                transform = { device ->
                    device.update(
                        Component.ThermostatSensors(
                            ((device[Component.ThermostatSensors.Key]?.sensors ?: emptyList()) + sensor)
                        )
                    )
                }
            )

            // The returned sensor carries the thermostat id with elementId 1234 when the pin is
            // "1234"; a non-numeric pin throws from toInt before the delay.
            Ok(sensor)
        } else {
            Err(UnknownError("Failed to add sensor"))
        }
    }

    /**
     * Takes the sensor's own id, not the thermostat's: owners are found by its mac and entries are
     * dropped only when their whole id equals it. There is no delay or random failure here, and an
     * id that matches nothing still returns Ok.
     */
    override suspend fun removeSensor(deviceId: DeviceId): Result<Unit, OneAppError> {
        val sensor = (deviceId as? GEDeviceId) ?: run {
            return Err(WrongDeviceDataSource())
        }

        // Matching devices with no ThermostatSensors get the component set to an empty list.
        deviceRepository.demoDevices.value = deviceRepository.demoDevices.value.updateItems(
            predicate = { device ->
                val deviceId = device.id
                deviceId is GEDeviceId && deviceId.mac == sensor.mac
            },
            transform = { device ->
                device.update(
                    Component.ThermostatSensors(
                        ((device[Component.ThermostatSensors.Key]?.sensors ?: emptyList()).filter { it.id != deviceId })
                    )
                )
            }
        )

        return Ok(Unit)
    }
}
