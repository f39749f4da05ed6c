/*
 * Wraps another FirmwareRepository, injected under the Routing qualifier, and adds Timber debug
 * logging around each call while passing arguments and results through unchanged. Suspend methods
 * log their inputs first, then log the returned Result once the delegate's call has finished.
 * observeAll logs when the flow is requested and attaches the log extension to the returned flow.
 * observeSuitableConnectionIsAvailable is delegated without any logging.
 */
package com.selrono.oneapp.data.firmware

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.firmware.FirmwareRepository
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class LoggingFirmwareRepository @Inject constructor(@Routing private val repository: FirmwareRepository) : FirmwareRepository {
    override suspend fun fetch(
        locationId: String,
        deviceIds: Set<DeviceId>
    ): Result<List<Result<FirmwareUpdate, OneAppError>>, OneAppError> {
        Timber.d("fetch: locationId = $locationId")
        // also logs the Result without changing it, so Err values pass through just like Ok
        // values.
        return repository.fetch(locationId, deviceIds).also {
            Timber.d("fetch: $it")
        }
    }

    override fun observeAll(locationId: String): Flow<List<FirmwareUpdate>> {
        Timber.d("observeAll: locationId = $locationId")
        // The log extension is applied to the flow, so its output depends on collection rather
        // than on this call.
        return repository.observeAll(locationId).log("LoggingFirmwareRepository: observeAll")
    }

    override suspend fun hasUpdates(locationId: String): Result<Boolean, OneAppError> {
        Timber.d("hasUpdates: locationId = $locationId")
        return repository.hasUpdates(locationId).also {
            Timber.d("hasUpdates: $it")
        }
    }

    override suspend fun updateDevices(
        locationId: String,
        deviceIds: Set<DeviceId>
    ): Result<Map<DeviceId, Flow<FirmwareUpdate.ProgressState>>, OneAppError> {
        Timber.d("updateDevice: locationId = $locationId, deviceIds = $deviceIds")
        // Only the map of flows is logged here; individual progress states are emitted later, when
        // callers collect them, and are not logged.
        return repository.updateDevices(locationId, deviceIds).also {
            Timber.d("updateDevices: $it")
        }
    }

    override fun observeSuitableConnectionIsAvailable(
        locationId: String,
        deviceId: DeviceId
    ): Flow<Boolean> = repository.observeSuitableConnectionIsAvailable(locationId, deviceId)
}
