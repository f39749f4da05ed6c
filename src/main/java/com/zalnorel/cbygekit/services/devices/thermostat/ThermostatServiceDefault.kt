/*
 * Exposes thermostat operations on top of the generic device service. Every device-level call
 * first resolves the device's data point manager and checks that it belongs to a thermostat.
 * External sensors are kept in two places: the device itself, written by publishing data points,
 * and the stored device model, updated inside a location transaction. Adding a sensor publishes
 * first and stores second; removing one stores first and clears the device slot second. The
 * temperature unit and HVAC system changes only rewrite the stored device model.
 */
package com.zalnorel.cbygekit.services.devices.thermostat

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceRepository
import com.zalnorel.cbygekit.product.ExternalSensor
import com.zalnorel.cbygekit.product.HvacSystem
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.devices.DataPointParser
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.ExternalSensorSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.SensorRawDataReportDataPoint
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.ThermostatExternalSensorId
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModel
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModelList
import com.zalnorel.cbygekit.services.devices.thermostat.history.ThermostatHistoryManager
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Holds only read-only dependencies, so every call reads the current device model again instead of
 * caching it.
 */
internal class ThermostatServiceDefault(
    private val deviceService: DeviceService,
    private val deviceRepository: DeviceRepository,
    private val operationManager: OperationManager,
    private val httpController: HttpController,
    private val wifiDeviceRepository: WifiDeviceRepository,
    private val locationService: LocationService
) : ThermostatService {

    companion object {
        /**
         * Receives the error logs for sensor add and remove failures.
         */
        val log: Logger = Logging.getLogger("ThermostatService")
    }

    /**
     * Looks the device up by MAC address. A non-thermostat raises IllegalArgumentException rather
     * than returning an Err, and that exception passes straight through the sensor methods that
     * call this.
     */
    override suspend fun getDataPointManager(deviceId: DeviceId): DeviceDataPointManager {
        val deviceManager = deviceService.getDeviceManager(deviceId.mac)
        if (deviceManager.deviceType.productType != ProductType.Thermostat) {
            throw IllegalArgumentException("Device ${deviceId.mac} is not a thermostat")
        }
        return deviceManager.getDataPointManager()
    }

    override suspend fun getSensorManager(deviceId: DeviceId): ThermostatSensorManager {
        // Each call wraps a freshly checked data point manager, so callers get no shared manager
        // instance.
        return ThermostatSensorManager(getDataPointManager(deviceId))
    }

    override suspend fun getScheduleManager(deviceId: DeviceId): ThermostatScheduleManager {
        return ThermostatScheduleManager(getDataPointManager(deviceId))
    }

    override suspend fun addSensor(
        deviceId: DeviceId,
        sensor: ThermostatSensorModel
    ): Result<Unit, GEError> {
        // A missing device fails before anything is published.
        val deviceModel = deviceService.getDevice(deviceId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        // The sensor list is stored in the device properties under its class key. A missing or
        // differently typed entry counts as an empty list.
        val currentSensorInfo =
            (deviceModel.properties[ThermostatSensorModelList::class] as? ThermostatSensorModelList)?.items ?: listOf()

        // check if sensor already exists
        if (currentSensorInfo.any {
                // Duplicates are found by the derived sensor id, not by model equality, so entries
                // that differ only in other fields still collide.
                ThermostatExternalSensorId.create(it) == ThermostatExternalSensorId.create(sensor)
        }) {
            return Err(GEError(GEErrorCode.ThermostatSensorAlreadyExists))
        }

        // calculate next index, check if we've reached the limit on the number of sensors
        val nextIndex = (currentSensorInfo.size + 1)
        // Slots are 1-based and follow list length. With two stored sensors the new one goes to
        // slot 3, which must lie inside SENSOR_INDEX_RANGE.
        if (nextIndex !in ExternalSensorSetDataPoint.SENSOR_INDEX_RANGE) {
            return Err(GEError(GEErrorCode.ThermostatSensorLimitReached))
        }

        // create datapoint
        val dpSensor = when (sensor) {
            is ThermostatSensorModel.ExternalCyncGenI -> ExternalSensor.Cync(sensor.id)
            is ThermostatSensorModel.ExternalSavantGenI -> ExternalSensor.Savant(sensor.pin)
            is ThermostatSensorModel.Unknown -> null
        } ?: return Err(GEError(GEErrorCode.ThermostatSensorError))

        // update local state
        val dataPointManager = getDataPointManager(deviceId)
        // The device is written first. andThen runs the transaction only when the publish
        // succeeds, so a failed publish leaves the stored list unchanged.
        val result = dataPointManager.publish(ExternalSensorSetDataPoint(nextIndex, dpSensor))
            .andThen {
                // Builds the new list from the snapshot read at the top of the method, not from
                // the device read inside the transaction.
                val newSensorList = ThermostatSensorModelList(currentSensorInfo + sensor)
                operationManager.transaction(deviceModel.path.locationId) {
                    // The device is read again inside the transaction. If it has gone, nothing is
                    // inserted.
                    val device = deviceRepository.get(deviceId)
                    if (device != null) {
                        val properties = device.properties.toMutableMap()
                        properties[ThermostatSensorModelList::class] = newSensorList
                        it.insertDevice(device.copy(properties = properties))
                    }
                }
            }

        // Every failure, from publishing or from the transaction, is logged and then collapsed
        // into one generic sensor error. The original cause survives only in the log.
        return result.mapError {
            val tag = log.tag
            if (log.isLoggable(tag, LogLevel.ERROR)) {
                // When formatMessage returns null, nothing is logged, but the error is still
                // mapped.
                log.formatMessage("Failed to add sensor", it)?.let { message ->
                    log.log(LogLevel.ERROR, tag, message, it)
                }
            }
            GEError(GEErrorCode.ThermostatSensorError)
        }
    }

    override suspend fun removeSensor(
        deviceId: DeviceId,
        sensorId: ThermostatExternalSensorId
    ): Result<Unit, GEError> {
        val deviceModel = deviceService.getDevice(deviceId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val dataPointManager = getDataPointManager(deviceId)

        val currentSensorInfo =
            (deviceModel.properties[ThermostatSensorModelList::class] as? ThermostatSensorModelList)?.items
        // Gives the sensor's position in the stored list, or null when there is no list or no
        // matching entry.
        val currentSensorInfoIndex = currentSensorInfo?.let { sensorInfo ->
            sensorInfo
                .find { ThermostatExternalSensorId.create(it) == sensorId }
                ?.let { sensorInfo.indexOf(it) }
        }

        // Suspends until the device has reported at least one non-null raw sensor data value, and
        // uses that first report.
        val currentSensorData = dataPointManager
            .observe(SensorRawDataReportDataPoint.Key)
            .filterNotNull()
            .first()

        // The slot to clear is the sensor's position inside the reported sensorData. It is found
        // separately from the stored list, so the two positions can differ.
        val currentSensorDataIndex = currentSensorData.sensorData
            .find { ThermostatExternalSensorId.create(it) == sensorId }
            ?.let { currentSensorData.sensorData.indexOf(it) }

        // Starts as success, so a sensor known only to the device still has its slot cleared.
        var deleteSensorResult: Result<Unit, GEError> = ok

        // clean up local sensor info
        if (currentSensorInfoIndex != null && currentSensorInfo != null) {
            // removeAt shifts later entries down by one. Removing position 0 from three entries
            // leaves the other two at positions 0 and 1.
            val updatedSensorInfo = currentSensorInfo.toMutableList()
                .also { it.removeAt(currentSensorInfoIndex) }
            val newSensorList = ThermostatSensorModelList(updatedSensorInfo)
            // The transaction result becomes the method's result.
            deleteSensorResult = operationManager.transaction(deviceModel.path.locationId) {
                val device = deviceRepository.get(deviceId)
                if (device != null) {
                    val properties = device.properties.toMutableMap()
                    properties[ThermostatSensorModelList::class] = newSensorList
                    it.insertDevice(device.copy(properties = properties))
                }
            }.onFailure {
                val tag = log.tag
                if (log.isLoggable(tag, LogLevel.ERROR)) {
                    log.formatMessage("Failed to remove thermostat sensor model", it)?.let { message ->
                        log.log(LogLevel.ERROR, tag, message, it)
                    }
                }
            }
        }

        // clean up local sensor data
        if (deleteSensorResult is Ok && currentSensorDataIndex != null) {
            // The device slot is cleared only when the stored list was updated or needed no
            // change. A failed publish here is logged but does not change the returned result.
            dataPointManager
                .publish(ExternalSensorSetDataPoint(currentSensorDataIndex, ExternalSensor.None))
                .onFailure {
                    val tag = log.tag
                    if (log.isLoggable(tag, LogLevel.ERROR)) {
                        log.formatMessage("Failed to remove thermostat sensor data", it)?.let { message ->
                            log.log(LogLevel.ERROR, tag, message, it)
                        }
                    }
                }
        }

        // Only the stored-model step decides success. The device-side clearing is best effort.
        return deleteSensorResult
    }

    override suspend fun saveThermostatTemperatureUnitToCloud(
        deviceId: DeviceId,
        temperatureUnit: TemperatureUnit
    ): Result<Unit, GEError> {
        // This first lookup supplies only the location id that the transaction needs.
        val deviceModel = deviceService.getDevice(deviceId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        return operationManager.transaction(deviceModel.path.locationId) {
            // Reads through deviceService again inside the transaction. A device missing at this
            // point is thrown as a GEError rather than returned.
            val device = deviceService.getDevice(deviceId) ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
            it.insertDevice(device.copy(temperatureUnit = temperatureUnit))
        }
    }

    override suspend fun saveHvacSystemToCloud(
        deviceId: DeviceId,
        hvacSystem: HvacSystem
    ): Result<Unit, GEError> {
        val deviceModel = deviceService.getDevice(deviceId) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        return operationManager.transaction(deviceModel.path.locationId) {
            val device = deviceService.getDevice(deviceId) ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
            // Copies the property map so the model that was read is left unmodified, then replaces
            // any earlier HVAC system entry.
            val updatedPropertyMap = HashMap(device.properties).also { it[HvacSystem::class] = hvacSystem }
            it.insertDevice(device.copy(properties = updatedPropertyMap))
        }
    }

    /**
     * Builds a new manager with a new DataPointParser on every call. Unlike the other accessors,
     * this one is not suspending and does not check the product type.
     */
    override fun getThermostatHistoryManager(deviceId: DeviceId): ThermostatHistoryManager {
        return ThermostatHistoryManager(
            deviceId,
            httpController,
            DataPointParser(),
            deviceService,
            wifiDeviceRepository,
            locationService
        )
    }
}
