/*
 * Records when the firmware-update prompt was last shown by writing the current time under a fixed
 * key in the location-scoped settings. It runs as a parameterless completion use case on the IO
 * dispatcher, and the base class receives the error interceptor.
 */
package com.selrono.oneapp.domain.firmware

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.LocationSettings
import com.selrono.oneapp.domain.settings.SettingsRepository
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject

class RecordFirmwareUpdatesPromptShownUseCase @Inject constructor(
    @LocationSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionUseCase<OneAppError>(dispatchers.io, errorInterceptor) {

    /**
     * The putLong result is returned as is, so a failed write reaches the caller as an Err.
     */
    override suspend fun execute(): Result<Unit, OneAppError> {
        val now = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
        return settings.putLong("last_fw_update_prompt_millis", now)
    }
}
