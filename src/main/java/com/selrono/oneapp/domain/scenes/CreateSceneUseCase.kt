/*
 * Creates a scene from a name, a list of device states and an optional schedule, in the location
 * last stored in user settings. A failed settings read becomes the result and stops creation.
 * Otherwise the repository's Result is returned unchanged.
 */
package com.selrono.oneapp.domain.scenes

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Creates a new scene for the current location.
 */
class CreateSceneUseCase @Inject constructor(
        private val repository: SceneRepository,
        @UserSettings private val settings: SettingsRepository,
        errorInterceptor: ErrorInterceptor,
        private val dispatchers: AppDispatchers
) : ResultParamUseCase<Scene, OneAppError, CreateSceneUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * schedule may be null, and the null is passed to the repository as is.
     */
    data class Params(
        val name: String,
        val states: List<SceneDeviceState>,
        val schedule: SceneSchedule?
    )

    /**
     * withContext switches to dispatchers.io here as well as in the base class, so the body runs
     * on io even when execute is called directly.
     */
    override suspend fun execute(params: Params): Result<Scene, OneAppError> = withContext(dispatchers.io) {
        /**
         * return@withContext leaves only the lambda, so a settings Err becomes the value of
         * withContext and therefore of execute.
         */
        val locationId = when (val result = settings.getString("last_location_id")) {
            is Ok -> result.value
            is Err -> return@withContext result
        }
        /**
         * SceneRepository.create takes the location id first, followed by the Params fields in
         * their declared order.
         */
        repository.create(locationId, params.name, params.states, params.schedule)
    }
}
