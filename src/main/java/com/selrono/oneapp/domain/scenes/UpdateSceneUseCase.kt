/*
 * Updates a scene using the location id last stored in user settings, passing it with the caller's
 * scene id, name, states and schedule to the repository on the IO dispatcher. If the settings read
 * fails, andThen skips the repository call and returns that error.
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
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UpdateSceneUseCase @Inject constructor(
    private val repository: SceneRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    private val dispatchers: AppDispatchers
) : ResultParamUseCase<Scene, OneAppError, UpdateSceneUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(
        val sceneId: String,
        val name: String,
        val states: List<SceneDeviceState>,
        val schedule: SceneSchedule?
    )

    override suspend fun execute(params: Params): Result<Scene, OneAppError> {
        return withContext(dispatchers.io) {
            // Params carry no location id, so the update always targets whichever location was
            // last saved under this settings key.
            settings.getString("last_location_id").andThen { locationId ->
                repository.update(locationId, params.sceneId, params.name, params.states, params.schedule)
            }
        }
    }
}
