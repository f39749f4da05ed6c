/*
 * Loads one scene by id within the location whose id is stored in user settings under
 * "last_location_id". The repository lookup runs only after that setting reads successfully.
 */
package com.selrono.oneapp.domain.scenes

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

class GetSceneUseCase @Inject constructor(
    private val repository: SceneRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<Scene, OneAppError, GetSceneUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * A failed settings read short-circuits andThen and is returned as the error, so the
     * repository is never queried without a location id.
     */
    override suspend fun execute(params: Params): Result<Scene, OneAppError> =
        settings.getString("last_location_id").andThen {
            repository.get(it, params.sceneId)
        }

    data class Params(val sceneId: String)
}
