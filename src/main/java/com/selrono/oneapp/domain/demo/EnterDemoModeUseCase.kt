/*
 * Switches demo mode on or off. execute first updates DemoRepository, so its observe flow emits
 * the new value. It then stores the same flag under the "demo_mode_enabled" setting, which
 * RestoreDemoModeUseCase reads back later.
 */
package com.selrono.oneapp.domain.demo

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.AppSettings
import com.selrono.oneapp.domain.settings.SettingsRepository
import javax.inject.Inject

class EnterDemoModeUseCase @Inject constructor(
    private val demoRepository: DemoRepository,
    @AppSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, EnterDemoModeUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, out OneAppError> {
        demoRepository.updateDemoMode(params.demo)
        // This key string must match the one RestoreDemoModeUseCase reads, or the chosen mode will
        // not be restored.
        settings.putBoolean("demo_mode_enabled", params.demo)
        return Ok(Unit)
    }

    /**
     * demo is true to enter demo mode and false to leave it.
     */
    data class Params(val demo: Boolean)
}
