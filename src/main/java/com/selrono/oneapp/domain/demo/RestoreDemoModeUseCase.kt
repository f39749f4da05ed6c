/*
 * Restores the stored demo mode. execute reads the "demo_mode_enabled" setting written by
 * EnterDemoModeUseCase and pushes the value into DemoRepository only when the read succeeds.
 */
package com.selrono.oneapp.domain.demo

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.AppSettings
import com.selrono.oneapp.domain.settings.SettingsRepository
import javax.inject.Inject

class RestoreDemoModeUseCase @Inject constructor(
        private val demoRepository: DemoRepository,
        @AppSettings private val settings: SettingsRepository,
        dispatchers: AppDispatchers,
        errorInterceptor: ErrorInterceptor
) : ResultUseCase<Boolean, OneAppError>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(): Result<Boolean, OneAppError> {
        val result = settings.getBoolean("demo_mode_enabled")

        // On an Err the repository keeps its current mode, and the error is returned unchanged.
        if (result is Ok) {
            demoRepository.updateDemoMode(result.value)
        }

        // Callers get the restored mode itself, e.g. Ok(true) once demo mode has been applied.
        return result
    }
}
