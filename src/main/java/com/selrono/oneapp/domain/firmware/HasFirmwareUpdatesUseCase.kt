/*
 * Answers whether firmware updates exist for the location last stored in user settings, returning
 * a Result rather than throwing; the io dispatcher and error interceptor are only passed on to the
 * base use case.
 */
package com.selrono.oneapp.domain.firmware

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

class HasFirmwareUpdatesUseCase @Inject constructor(
        private val repository: FirmwareRepository,
        @UserSettings private val settings: SettingsRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers)
    : ResultUseCase<Boolean, OneAppError>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(): Result<Boolean, OneAppError> {
        // The repository is asked only if the stored location id is read successfully; otherwise
        // that settings error is returned unchanged.
        return settings.getString("last_location_id").andThen {
            repository.hasUpdates(it)
        }
    }
}
