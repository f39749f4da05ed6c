/*
 * Deletes a scene in the location last stored in user settings. Only when that deletion returns Ok
 * does it also ask the image repository to delete the scene's image. The returned Result is always
 * the scene deletion's, and any value from the image call is not used.
 */
package com.selrono.oneapp.domain.scenes

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.images.DeleteSceneImageRequest
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

/**
 * Deletes an existing scene by ID.
 */
class DeleteSceneUseCase @Inject constructor(
        private val repository: SceneRepository,
        private val images: ImageRepository,
        @UserSettings private val settings: SettingsRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, DeleteSceneUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * Only the scene id is passed in, because the location comes from settings.
     */
    data class Params(val sceneId: String)

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        /**
         * A settings Err is returned before either repository is called.
         */
        val locationId = when (val result = settings.getString("last_location_id")) {
            is Ok -> result.value
            is Err -> return result
        }
        /**
         * also runs the image deletion as a side effect and still returns the original Result, so
         * Ok(Unit) stays Ok(Unit) whatever the image call returns. On Err, no image deletion is
         * attempted.
         */
        return repository.delete(locationId, params.sceneId)
            .also {
                // If successful, delete the scene image too
                if (it is Ok) images.delete(DeleteSceneImageRequest(sceneId = params.sceneId, locationId = locationId))
            }
    }
}
