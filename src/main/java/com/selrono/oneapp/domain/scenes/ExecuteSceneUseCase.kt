/*
 * Runs a scene in the location whose id is stored under "last_location_id" in user settings. That
 * id is read first and then passed with the scene id to the repository. The IO dispatcher and the
 * error interceptor go to the base class.
 */
package com.selrono.oneapp.domain.scenes

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

class ExecuteSceneUseCase @Inject constructor(
    private val repository: SceneRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ExecuteSceneUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * If reading the setting fails, andThen skips the repository call and returns that error
     * unchanged. On success, the repository's result becomes this method's result.
     */
    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        settings.getString("last_location_id").andThen {
            repository.execute(it, params.sceneId)
        }

    data class Params(val sceneId: String)
}
