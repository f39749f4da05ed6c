package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.RawThermostatSensorData
import com.zalnorel.cbygekit.services.devices.model.ThermostatExternalSensorId
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModelList
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import javax.inject.Inject

/**
 * Mapper to map an instance of [List<RawThermostatSensorData>] to
 * a list of [Device]s. We need to match external sensors data with the list of sensors from
 * [ThermostatSensorModelList] to combine an external sensor's model
 * and their data.
 */
class GEThermostatSensorsToSensorsMapper @Inject constructor(
    private val thermostatSensorModelMapper: GEThermostatSensorModelToDeviceMapper,
    private val temperatureMapper: GETemperatureToTemperatureMapper,
) {

    /**
     * We need both the parent of [sensorsData] and [sensorsData] to build
     * all the internal sensors and external sensors.
     */
    suspend fun map(parent: DeviceModel, sensorsData: List<RawThermostatSensorData>): List<Device> {
        // Get a list of the sensors from ThermostatSensorModelList.
        val sensors = (parent.properties[ThermostatSensorModelList::class] as? ThermostatSensorModelList)?.items.orEmpty()
        // Each internal sensor gets element id 1_000_000 plus its position among the internal
        // entries only. For example, the second internal entry gets 1_000_001, so reordering
        // sensorsData changes these ids.
        val internalSensors = sensorsData.filterIsInstance<RawThermostatSensorData.Internal>().mapIndexed { index, rawDataPoint ->
            val deviceId = parent.id.toAppType().copy(elementId = INTERNAL_SENSOR_ELEMENT_ID_OFFSET + index)
            val deviceModel = com.selrono.oneapp.domain.devices.model.DeviceModel.GEThermostatInternalSensorGenI

            Device(
                deviceId,
                deviceModel,
                Component.Name(parent.name),
                Component.Temperature(temperatureMapper.map(rawDataPoint.temperature)),
                Component.Humidity(rawDataPoint.humidity.value),
                Component.ThermostatSensorInUse(rawDataPoint.active),
            )
        }
        // Create a map of <SensorId, SensorDevice>
        // But to do this we need to match a sensor id to a ThermostatSensor from ThermostatSensorModelList
        val sensorDevices = sensors.mapNotNull { sensor ->
            val sensorId = ThermostatExternalSensorId.create(sensor)
            // A sensor is dropped when either its id or its mapped device is null. If two sensors
            // share an id, toMap keeps the last one.
            val sensorDevice = thermostatSensorModelMapper.map(parent.id.toAppType(), sensor)
            if (sensorId != null && sensorDevice != null) sensorId to sensorDevice else null
        }.toMap()
        // Build the sensor-in-use, temperature and humidity components of each external sensor
        val sensorComponents = sensorsData.mapNotNull { sensorRawDataPoint ->
            (sensorRawDataPoint as? RawThermostatSensorData.SensorData)?.let { sensorData ->
                ThermostatExternalSensorId.create(sensorRawDataPoint) to sensorData
            }
        }.toMap().mapValues { (_, sensorData) ->
            mutableListOf<Component>(
                Component.ThermostatSensorInUse(sensorData.active)
            ).apply {
                // Sensor-in-use is always added. Temperature and humidity are added only when the
                // raw data carries them.
                sensorData.temperature?.let { temperature ->
                    Component.Temperature(temperatureMapper.map(temperature))
                }?.also(::add)
                sensorData.humidity?.let { humidity ->
                    Component.Humidity(humidity.value)
                }?.also(::add)
            }
        }
        // update the components of the device
        val updatedSensorDevices = sensorDevices.mapValues { (sensorId, sensorDevice) ->
            val components = sensorComponents[sensorId]
            // External sensors with no matching raw data keep the components built from their
            // model alone.
            if (components != null) sensorDevice.update(components) else sensorDevice
        }

        // Internal sensors come first, then external ones in ThermostatSensorModelList order,
        // since toMap and mapValues keep insertion order.
        return internalSensors + updatedSensorDevices.values
    }

    companion object {
        private const val INTERNAL_SENSOR_ELEMENT_ID_OFFSET = 1_000_000

        const val EXTERNAL_SENSOR_CYNC_ELEMENT_ID_OFFSET = Int.MIN_VALUE
    }
}
