/*
 * Connects the SDK firmware service to the app's domain. It checks for and lists the firmware
 * updates available in a location, and it starts updates on devices, giving each device's progress
 * as a flow. Location and device ids are turned into SDK types before each service call. SDK
 * errors become OneAppError through errorMapper, and SDK update info becomes FirmwareUpdate
 * through mapper. fetchAll runs a new check before it reads the list, while observeAll and
 * hasUpdates only read the current list.
 */
package com.selrono.oneapp.data.firmware.ge

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.FirmwareService
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateProgress
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.getOr
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.selrono.oneapp.common.extensions.firstToResult
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.data.locations.ge.GELocationDataSource
import com.selrono.oneapp.domain.FirmwareUpdateFailed
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import com.selrono.oneapp.domain.firmware.FirmwareUpdate.ProgressState
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class GEFirmwareDataSource @Inject constructor(
    private val firmwareService: FirmwareService,
    private val locationDataSource: GELocationDataSource,
    private val deviceDataSource: GEDeviceDataSource,
    internal val mapper: GEFirmwareInfoToFirmwareUpdateMapper,
    private val errorMapper: GEErrorMapper
) {
    companion object {
        /**
         * Two minutes, which is 120000 ms, is the limit given to the update check in fetchAll.
         */
        private val FETCH_CHECK_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2)
    }

    suspend fun fetchAll(
        locationId: String,
        deviceIds: Set<GEDeviceId>
    ): Result<List<Result<FirmwareUpdate, OneAppError>>, OneAppError> {
        // An empty set returns an empty list at once, without calling the service.
        if (deviceIds.isEmpty()) {
            return Ok(emptyList())
        }

        val geDeviceIds = deviceIds.map { it.toGEType() }
        val geLocationId = locationId.toGELocationId()

        // The list is read only when the check returns Ok, because flatMap skips the read when the
        // check fails.
        val result = firmwareService
            .performFirmwareUpdatesCheck(geLocationId, geDeviceIds, timeoutMillis = FETCH_CHECK_TIMEOUT_MS)
            .flatMap {
                firmwareService.observeAvailableFirmwareUpdates(geLocationId, geDeviceIds).firstToResult()
            }

        // Each update is wrapped in its own Ok, so the inner results built here are never Err;
        // only the outer error is mapped.
        return when (result) {
            is Ok -> Ok(result.value.map { firmwareUpdate -> Ok(mapper.map(firmwareUpdate)) })
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    fun observeAll(locationId: String): Flow<List<FirmwareUpdate>> =
        firmwareService
            .observeAvailableFirmwareUpdates(locationId.toGELocationId())
            .map { it.map(mapper::map) }

    /**
     * The result is true when the first list emitted for the location holds at least one update.
     */
    suspend fun hasUpdates(locationId: String): Result<Boolean, OneAppError> =
        observeAll(locationId).firstToResult().map { it.isNotEmpty() }
            .mapError { errorMapper.map(it) }

    fun observeSuitableConnectionIsAvailable(deviceId: GEDeviceId) =
        firmwareService.observeSuitableConnectionIsAvailable(deviceId.toGEType())

    /**
     * The location is fetched once, and if that fails the whole call fails. Each device then gets
     * its own progress flow, keyed by its id.
     */
    suspend fun performUpdate(
        locationId: String,
        deviceIds: Set<GEDeviceId>
    ): Result<Map<GEDeviceId, Flow<ProgressState>>, OneAppError> =
        locationDataSource.fetchInternal(locationId)
            .map { location ->
                deviceIds.map { deviceId ->
                    // A device that can't be fetched gets a flow that fails as soon as it is collected
                    deviceId to deviceDataSource.getInternal(deviceId)
                        .map { performUpdateInternal(location, it) }
                        .getOr(flow { throw FirmwareUpdateFailed() })
                }.toMap()
            }
            .mapError { errorMapper.map(it) }

    /**
     * The device MAC is the id passed to the service. The log line runs when performUpdate builds
     * its map, not when the flow is collected.
     */
    private fun performUpdateInternal(location: LocationModel, device: DeviceModel): Flow<ProgressState> =
        device.id.mac.let { deviceId ->
            Timber.d("Starting firmware update in location: ${location.id} on a device: $deviceId")

            firmwareService.updateDevice(location.id, deviceId).map {
                // Failed and Canceled end the flow by throwing, so collectors get an exception and
                // never a final failure state. Coroutines treat the thrown CancellationException
                // as cancellation rather than as an ordinary error.
                when (it) {
                    is FirmwareUpdateProgress.Idle -> ProgressState.Waiting
                    is FirmwareUpdateProgress.Updating -> ProgressState.Updating(it.progress)
                    is FirmwareUpdateProgress.Updated -> ProgressState.Updated
                    is FirmwareUpdateProgress.Failed -> throw it.exception
                    is FirmwareUpdateProgress.Canceled -> throw CancellationException()
                }
            }
        }
}
