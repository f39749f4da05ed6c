package com.selrono.oneapp.data.devices.thermostat.history

import com.zalnorel.cbygekit.services.devices.datapoint.EnergyReportStatusDataPoint
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource
import com.selrono.oneapp.data.devices.ge.requireGE
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.data.locations.ge.GELocationDataSource
import com.selrono.oneapp.domain.LocationNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

/**
 * **GEThermostatHistoryDataSource**
 *
 * Fetches GE thermostat energy report history and maps it into domain models.
 *
 * @param thermostatService A GE type to interact with the devices
 * @param errorMapper A mapper to translate GE errors into the domain
 * @param mapperFactory A factory to generate instances of [GEEnergyReportStatusToThermostatWorkEventMapper]
 * @param geLocationDataSource A GE type providing location time zones
 * @param geDeviceDataSource A GE type resolving the location of a device
 */

class GEThermostatHistoryDataSource @Inject constructor(
    private val thermostatService: ThermostatService,
    private val errorMapper: GEErrorMapper,
    private val mapperFactory: GEEnergyReportStatusToThermostatWorkEventMapper.Factory,
    private val geLocationDataSource: GELocationDataSource,
    private val geDeviceDataSource: GEDeviceDataSource
) {
    /**
     * Returns Err(LocationNotFound) when the device has no location. GE failures are turned into
     * domain errors by errorMapper, and successful reports are mapped into work events.
     */
    suspend fun fetchWorkEvents(deviceId: DeviceId, startTime: LocalDateTime, endTime: LocalDateTime): Result<List<ThermostatWorkEvent>, OneAppError> {
        val geDeviceId = deviceId.requireGE()
        val thermDataSource = thermostatService.getThermostatHistoryManager((geDeviceId.toGEType()))

        // Resolve the location's zone, then create the mapper. If we don't have a zone, use the default as a fallback.
        val locationId = geDeviceDataSource.getLocationIdForDevice(geDeviceId) ?: return Err(LocationNotFound())
        // The zone only configures the mapper. startTime and endTime go to the GE history call
        // unchanged, as zone-less LocalDateTime values.
        val zoneId = geLocationDataSource.getLocationTimeZone(locationId) ?: ZoneId.systemDefault()
        val mapper = mapperFactory.create(zoneId)

        // Only energy report status datapoints are requested, and only their energyReport field is
        // mapped.
        val workEventsResult = thermDataSource.getDatapointHistory(startTime, endTime, EnergyReportStatusDataPoint.Key)
        // The mapper receives endTime as well as the reports, so the mapped events depend on the
        // requested window's end and not only on the returned datapoints.
        return when(workEventsResult){
            is Ok -> Ok(mapper.map(workEventsResult.value.map { it.energyReport }, endTime))
            is Err -> Err(errorMapper.map(workEventsResult.error))
        }
    }
}
