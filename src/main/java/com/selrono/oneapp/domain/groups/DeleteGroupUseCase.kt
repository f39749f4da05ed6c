/*
 * Deletes a group from a room of the last-used location, then asks the image repository to delete
 * the group's image. The location id comes from user settings first. Image cleanup is chained on
 * the repository's success, so a failed delete leaves images untouched.
 */
package com.selrono.oneapp.domain.groups

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.images.DeleteGroupImageRequest
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

class DeleteGroupUseCase @Inject constructor(
    private val repository: GroupRepository,
    @UserSettings private val settings: SettingsRepository,
    private val images: ImageRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, DeleteGroupUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val roomId: String, val groupId: String)

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        /**
         * An Err from settings ends the method at once, before any repository or image call.
         */
        val locationId = when (val result = settings.getString("last_location_id")) {
            is Ok -> result.value
            is Err -> return result
        }

        /**
         * onSuccess returns the delete result itself, so the image call's outcome never changes
         * what the caller gets. The image request takes room id, group id, location id, while the
         * repository takes location id first.
         */
        return repository.delete(locationId, params.roomId, params.groupId).onSuccess {
            images.delete(
                DeleteGroupImageRequest(
                    params.roomId,
                    params.groupId,
                    locationId))
        }
    }
}
