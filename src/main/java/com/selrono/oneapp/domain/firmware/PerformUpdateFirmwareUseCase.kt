/*
 * Starts firmware updates for a chosen set of devices in the last stored location. The location id
 * is read from user settings, and only if that read succeeds is the repository's updateDevices
 * called with it and the requested ids. The result maps device ids to flows of progress states
 * (Waiting, Updating with a progress value, Updated), so callers can follow each device
 * separately.
 */
package com.selrono.oneapp.domain.firmware

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class PerformUpdateFirmwareUseCase @Inject constructor(
        private val repository: FirmwareRepository,
        @UserSettings private val settings: SettingsRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers)
    : ResultParamUseCase<Map<DeviceId, Flow<FirmwareUpdate.ProgressState>>, OneAppError, PerformUpdateFirmwareUseCase.Params>
        (dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Map<DeviceId, Flow<FirmwareUpdate.ProgressState>>, OneAppError> {
        return settings.getString("last_location_id").andThen {
            repository.updateDevices(it, params.deviceIds)
        }
    }

    /**
     * A Set, so a device id given twice is passed to the repository only once.
     */
    data class Params(val deviceIds: Set<DeviceId>)
}
