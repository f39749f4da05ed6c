/*
 * Reads the location id saved under a key in the user settings and passes it, together with the
 * requested device ids, to FirmwareRepository.fetch. The outer result fails if the id can't be
 * read or if the fetch as a whole fails. Otherwise it carries a list of inner results, each of
 * which can succeed or fail on its own, so one failed update does not fail the whole call.
 */
package com.selrono.oneapp.domain.firmware

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

/**
 * Fetches firmware updates for the last used location.
 */
class FetchFirmwareUpdatesUseCase @Inject constructor(
    private val repository: FirmwareRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : ResultParamUseCase<List<Result<FirmwareUpdate, OneAppError>>, OneAppError, FetchFirmwareUpdatesUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {

    /**
     * flatMap makes the repository call only when the settings read succeeds; a read error is
     * returned as is.
     */
    override suspend fun execute(params: Params): Result<List<Result<FirmwareUpdate, OneAppError>>, OneAppError> =
        settings.getString("last_location_id").flatMap { id ->
            repository.fetch(id, params.deviceIds)
        }

    /**
     * deviceIds defaults to an empty set, which is passed on to the repository unchanged.
     */
    data class Params(
        val deviceIds: Set<DeviceId> = emptySet(),
    )
}
