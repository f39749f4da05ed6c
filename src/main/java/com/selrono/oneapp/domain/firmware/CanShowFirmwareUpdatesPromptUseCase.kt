/*
 * Decides whether the firmware-update prompt may be shown. It reads a stored timestamp from the
 * location settings, turns it into a UTC LocalDateTime, and checks whether at least maxInterval
 * units have passed up to currentTime. If the settings read fails, its error is returned unchanged
 * instead of a Boolean.
 */
package com.selrono.oneapp.domain.firmware

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.LocationSettings
import com.selrono.oneapp.domain.settings.SettingsRepository
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class CanShowFirmwareUpdatesPromptUseCase @Inject constructor(
    @LocationSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<Boolean, OneAppError, CanShowFirmwareUpdatesPromptUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {

    /**
     * Runs with the default Params: one day, measured against the time of the call.
     */
    suspend fun execute(): Result<Boolean, OneAppError> = execute(Params())

    override suspend fun execute(params: Params): Result<Boolean, OneAppError> =
        settings.getLong("last_fw_update_prompt_millis")
            .map { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC) }
            .map {
                // between counts only whole units, so with DAYS a stored time 30 hours before
                // currentTime gives 1, and 20 hours gives 0.
                val interval = params.unit.between(it, params.currentTime)
                // The comparison is >=, so reaching maxInterval exactly already allows the prompt;
                // with the defaults, 1 >= 1 is true.
                interval >= params.maxInterval
            }

    /**
     * currentTime defaults to the moment this Params object is built, so a Params that is kept and
     * reused compares against that older time.
     */
    class Params(
        val unit: ChronoUnit = ChronoUnit.DAYS,
        val maxInterval: Int = 1,
        val currentTime: ZonedDateTime = ZonedDateTime.now()
    )
}
